/*
 * Holds typed references to the views of the deposit_fragment layout so callers do not have to
 * look each one up. Either inflate variant builds the view tree and hands its root to bind. bind
 * can also be given a tree that was inflated elsewhere. It looks up each required child by id in a
 * fixed order and passes them all to the private constructor, which sets every final field once. A
 * missing child stops the search and raises an exception that names its id.
 */
package sk.calderen.starbet24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.calderen.starbet24.R;

public final class DepositFragmentBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot. bind casts the passed view to RelativeLayout, so a
     * layout with any other root type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView balanceTitle;

    @NonNull
    public final TextView balanceValue;

    @NonNull
    public final MaterialButton deposit;

    @NonNull
    public final TextInputEditText depositEditText;

    @NonNull
    public final TextView depositInfo;

    @NonNull
    public final TextInputLayout depositTextInput;

    @NonNull
    public final TextView depositTitle;

    @NonNull
    public final LinearLayout instructions;

    @NonNull
    public final LinearLayout preloader;

    private DepositFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView balanceTitle,
            @NonNull TextView balanceValue, @NonNull MaterialButton deposit,
            @NonNull TextInputEditText depositEditText, @NonNull TextView depositInfo,
            @NonNull TextInputLayout depositTextInput, @NonNull TextView depositTitle,
            @NonNull LinearLayout instructions, @NonNull LinearLayout preloader) {
        this.rootView = rootView;
        this.balanceTitle = balanceTitle;
        this.balanceValue = balanceValue;
        this.deposit = deposit;
        this.depositEditText = depositEditText;
        this.depositInfo = depositInfo;
        this.depositTextInput = depositTextInput;
        this.depositTitle = depositTitle;
        this.instructions = instructions;
        this.preloader = preloader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into layout params, so
        // the root gets default params when it is later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent only supplies the root's layout params.
        // Attaching happens in the addView call below instead, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.deposit_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositFragmentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup runs only if the ones before it succeeded. The first missing view breaks out
        // of this block with id still set to it, so later views are not checked. For example, if
        // balance_value is absent, id equals R.id.balance_value when control reaches the message
        // below.
        missingId: {
            id = R.id.balance_title;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has this id.
            TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (balanceTitle == null) {
                break missingId;
            }

            id = R.id.balance_value;
            TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
            if (balanceValue == null) {
                break missingId;
            }

            id = R.id.deposit;
            MaterialButton deposit = ViewBindings.findChildViewById(rootView, id);
            if (deposit == null) {
                break missingId;
            }

            id = R.id.deposit_edit_text;
            TextInputEditText depositEditText = ViewBindings.findChildViewById(rootView, id);
            if (depositEditText == null) {
                break missingId;
            }

            id = R.id.deposit_info;
            TextView depositInfo = ViewBindings.findChildViewById(rootView, id);
            if (depositInfo == null) {
                break missingId;
            }

            id = R.id.depositTextInput;
            TextInputLayout depositTextInput = ViewBindings.findChildViewById(rootView, id);
            if (depositTextInput == null) {
                break missingId;
            }

            id = R.id.deposit_title;
            TextView depositTitle = ViewBindings.findChildViewById(rootView, id);
            if (depositTitle == null) {
                break missingId;
            }

            id = R.id.instructions;
            LinearLayout instructions = ViewBindings.findChildViewById(rootView, id);
            if (instructions == null) {
                break missingId;
            }

            id = R.id.preloader;
            LinearLayout preloader = ViewBindings.findChildViewById(rootView, id);
            if (preloader == null) {
                break missingId;
            }

            // This line is reached only when all nine lookups returned non-null, so every field of
            // the binding is set to a real view.
            return new DepositFragmentBinding((RelativeLayout) rootView, balanceTitle, balanceValue,
                    deposit, depositEditText, depositInfo, depositTextInput, depositTitle,
                    instructions, preloader);
        }
        // getResourceName turns the numeric id into its full resource name for the message. It
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
