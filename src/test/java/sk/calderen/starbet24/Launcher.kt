package sk.calderen.starbet24

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sk.calderen.starbet24.ui.main.MainFragment
import java.io.File
import kotlin.system.exitProcess

/**
 * Not a test (its name keeps it out of the test run): the start command's scenario. It starts the
 * app with a stored login against the replacement server, lets the start run, then prints the
 * screen it reached and writes a screenshot of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class LauncherScenario : AppTest() {
    @Test
    fun run() {
        val activity = launchLoggedIn(System.getProperty("launcher.phone", "4367612345678"), System.getProperty("launcher.password", "Test1234"))
        waitUntil("the home screen's games", 30000) {
            listOf(R.id.highlightsGamesList, R.id.liveGamesList, R.id.todayGamesList)
                .all { activity.findViewById<RecyclerView?>(it)?.adapter?.itemCount ?: 0 > 0 }
        }
        val main = activity.screen() as MainFragment
        val inner = main.childFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        println("LAUNCHER: destination ${activity.resources.getResourceEntryName(R.id.mainFragment)} > " +
            activity.resources.getResourceEntryName(inner.navController.currentDestination!!.id))
        println("LAUNCHER: texts ${visibleTexts(activity.window.decorView)}")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("launcher.screenshot", "target/screen.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("LAUNCHER: screenshot ${file.absolutePath}")
    }
}

object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val result = JUnitCore.runClasses(LauncherScenario::class.java)
        result.failures.forEach { println("LAUNCHER FAILURE: ${it.trace}") }
        println("LAUNCHER: ok=${result.wasSuccessful()}")
        // The app's threads outlive the scenario: end the process, with a status that tells the result.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
