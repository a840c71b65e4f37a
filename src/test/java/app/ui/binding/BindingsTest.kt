/*
 * Finds every binding class on disk beside TitleBarBinding.class. It inflates each one that has a
 * three-argument inflate into a FrameLayout and checks recursively that every public field is a
 * view or nested binding inside the root. A second test checks the errors bind raises when a
 * required view is gone or the root has the wrong type.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.ralterix.android.moneysavehelper.AppTest
import com.ralterix.android.moneysavehelper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every binding in app.ui.binding inflates its layout and finds all its views. */
class BindingsTest : AppTest() {
    /**
     * The AppCompat theme is set on the application so that layouts with AppCompat widgets can
     * inflate.
     */
    private val ctx by lazy { RuntimeEnvironment.getApplication().apply { setTheme(R.style.Theme_AppCompat_Light_NoActionBar) } }

    /**
     * True when root is v itself or one of its ancestors. It walks parents until one is not a
     * View.
     */
    private fun within(v: View, root: View) = generateSequence(v) { it.parent as? View }.any { it === root }

    /** Checks [b]'s views and nested bindings, adding the classes reached to [seen]. */
    private fun check(b: ViewBinding, seen: MutableSet<Class<*>>) {
        seen += b.javaClass
        // Any field that is neither a View nor a ViewBinding, null included, fails with its name
        // and value.
        for (f in b.javaClass.fields) when (val v = f.get(b)) {
            is View -> assertTrue("${b.javaClass.simpleName}.${f.name}", within(v, b.root))
            is ViewBinding -> { assertTrue(within(v.root, b.root)); check(v, seen) }
            else -> throw AssertionError("${b.javaClass.simpleName}.${f.name} = $v")
        }
    }

    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        // Lists the directory that holds the compiled binding classes, so the classes must exist
        // as files, not inside a jar.
        val names = File(ClassLoader.getSystemResource("app/ui/binding/TitleBarBinding.class").toURI()).parentFile.list()!!
            .filter { it.endsWith("Binding.class") || it.endsWith("Binding2.class") }
        assertEquals(28, names.size)
        val seen = HashSet<Class<*>>()
        for (n in names) {
            val type = Class.forName("app.ui.binding." + n.removeSuffix(".class"))
            // A binding without a three-argument inflate is skipped here. It then counts toward
            // seen only when another binding holds it as a nested field, and both counts of 28
            // must change together.
            val inflate = type.methods.find { it.name == "inflate" && it.parameterCount == 3 } ?: continue
            val parent = FrameLayout(ctx)
            val b = inflate.invoke(null, LayoutInflater.from(ctx), parent, true) as ViewBinding
            // The message is the class file name, so a failure names the binding.
            assertSame(n, parent, b.root.parent)
            check(b, seen)
        }
        assertEquals(28, seen.size)
    }

    @Test
    fun missingOrWrongViewsAreReported() {
        val title = TitleBarBinding.inflate(LayoutInflater.from(ctx)).root
        // Removing one view from the inflated tree makes bind throw view binding's
        // NullPointerException naming the missing id.
        title.findViewById<View>(R.id.S2).let { (it.parent as ViewGroup).removeView(it) }
        val e = assertThrows(NullPointerException::class.java) { TitleBarBinding.bind(title) }
        assertEquals("Missing required view with ID: ${ctx.packageName}:id/S2", e.message)
        // A view missing inside an include is reported with its own id.
        val page = WebPageBinding2.inflate(LayoutInflater.from(ctx)).root
        page.findViewById<View>(R.id.F1).let { (it.parent as ViewGroup).removeView(it) }
        val e2 = assertThrows(NullPointerException::class.java) { WebPageBinding2.bind(page) }
        assertEquals("Missing required view with ID: ${ctx.packageName}:id/F1", e2.message)
        assertThrows(ClassCastException::class.java) { ImageViewBinding.bind(FrameLayout(ctx)) }
    }
}
