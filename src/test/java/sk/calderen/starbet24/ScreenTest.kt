package sk.calderen.starbet24

import android.Manifest
import android.app.Application
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.io.InputStream

/** Helpers for driving the app's screens: nested fragments, list rows, Compose lists. */
abstract class ScreenTest : AppTest() {

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The resumed fragment of a class anywhere in the activity, once there is one. */
    inline fun <reified T : Fragment> MainActivity.resumed(): T {
        waitUntil("a resumed ${T::class.simpleName}") { fragments().any { it is T && it.isResumed } }
        return fragments().first { it is T && it.isResumed } as T
    }

    fun MainActivity.fragments() = supportFragmentManager.all()

    fun Fragment.navHost() = parentFragment as NavHostFragment

    fun RecyclerView.rowTexts(): List<List<String>> = (0 until childCount).map { visibleTexts(getChildAt(it)) }

    /** Waits for a row showing the text and clicks it (or the view with id inside it). */
    fun RecyclerView.clickRow(text: String, id: Int = View.NO_ID) {
        waitUntil("a row with $text") { (0 until childCount).any { text in visibleTexts(getChildAt(it)) } }
        val row = (0 until childCount).map { getChildAt(it) }.first { text in visibleTexts(it) }
        (if (id == View.NO_ID) row else row.findViewById(id)).tap()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * The nodes as last laid out. Compose lays out a change that keeps its view's size when the view
     * is drawn, which doesn't happen here, so each read asks for a layout on the next frame instead.
     */
    private fun ComposeView.nodes() = getChildAt(0).also { it.requestLayout() }.let { it as RootForTest }.semanticsOwner.rootSemanticsNode.all()

    /** The texts of a Compose list in order, one entry per text. */
    fun ComposeView.texts(): List<String> =
        if (childCount == 0) emptyList() else nodes().flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /** Clicks the clickable Compose node that shows all the texts. */
    fun ComposeView.click(vararg texts: String) {
        fun node() = nodes().firstOrNull { n ->
            n.config.contains(SemanticsActions.OnClick) &&
                n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }.containsAll(texts.toList())
        }
        waitUntil("a node showing ${texts.toList()}") { node() != null }
        node()!!.config[SemanticsActions.OnClick].action!!()
    }
}
