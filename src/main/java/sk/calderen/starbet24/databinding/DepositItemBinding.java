/*
 * Binds the deposit_item layout, whose FrameLayout root holds a title, a distance, a marker image
 * and an inner itemLayout. bind looks up these children by id in order and builds the binding. The
 * swipe field is the root itself, so swipe and getRoot return the same object.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.calderen.starbet24.R;

public final class DepositItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView distance;

    @NonNull
    public final FrameLayout itemLayout;

    @NonNull
    public final ImageView marker;

    @NonNull
    public final FrameLayout swipe;

    @NonNull
    public final TextView title;

    private DepositItemBinding(@NonNull FrameLayout rootView, @NonNull TextView distance,
            @NonNull FrameLayout itemLayout, @NonNull ImageView marker, @NonNull FrameLayout swipe,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.distance = distance;
        this.itemLayout = itemLayout;
        this.marker = marker;
        this.swipe = swipe;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView call below, so parent, when given, is used only for
        // layout params. Passing attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.deposit_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The first absent view, in the order distance, itemLayout, marker, title, ends this block
        // with id still pointing at it.
        missingId: {
            id = R.id.distance;
            TextView distance = ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.itemLayout;
            FrameLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.marker;
            ImageView marker = ViewBindings.findChildViewById(rootView, id);
            if (marker == null) {
                break missingId;
            }

            // swipe needs no lookup because it is rootView itself. This step leaves id unchanged,
            // so if title is missing afterwards the message still names title.
            FrameLayout swipe = (FrameLayout) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as swipe, so any change made
            // through one reference is seen through the other.
            return new DepositItemBinding((FrameLayout) rootView, distance, itemLayout, marker,
                    swipe, title);
        }
        // This is reached only after a break, and id then names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
