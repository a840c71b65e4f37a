/*
 * Checks the app.config extensions on an object. It also checks that SettingsSource.Helper.resolve
 * keeps returning the shared settings even when handed a supplier of another instance.
 */
package app.config

import com.ralterix.android.moneysavehelper.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.core.qualifier.TypeQualifier

/** app.config: object descriptions, the type qualifier and the shared settings. */
class ConfigTest : AppTest() {
    @Test
    fun describesObjectsAndResolvesTheSharedSettings() {
        val o = StringBuilder("x")
        assertEquals("java.lang.StringBuilder@${o.hashCode()}", o.identityString())
        assertEquals(TypeQualifier(StringBuilder::class), o.typeQualifier())
        // A second Settings built through the public map constructor, so it cannot be the same
        // instance as the shared one.
        val other = settings.javaClass.getConstructor(MutableMap::class.java).newInstance(HashMap<String, String>())
        assertSame(settings, SettingsSource.Helper.resolve { other })
    }
}
