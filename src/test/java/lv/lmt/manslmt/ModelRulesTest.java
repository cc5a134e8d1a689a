/*
 * Runs small JSON samples through Gson into backend model classes and checks what their getters
 * derive from them. It covers splitting a sum into euro and cents, numeric flags that are true
 * only for 1, flags sent as strings, empty text becoming null, and LinkTarget's lookup with its
 * fallback. Plain JUnit is enough here, with no Android runner.
 */
package lv.lmt.manslmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import lv.lmt.manslmt.networking.services.models.additional.ServiceSSRModel;
import lv.lmt.manslmt.networking.services.models.roaming.roamInfo.RoamingAdditionalMbModel;
import lv.lmt.manslmt.networking.services.models.roaming.roamInfo.RoamingTrafficModel;
import lv.lmt.manslmt.utils.LinkTarget;

/** The rules the models and utils apply to what the backend sends. */
public class ModelRulesTest {
    private final Gson gson = new Gson();

    @Test
    public void roamingExtraMbSplitsEuroAndCentsAndFlagsProcessOnlyForOne() {
        // The sum "4.990" must give euro "4" and cents "99", so only two digits after the dot
        // count; in_process 2 is not in process, and setting it to 1 is.
        RoamingAdditionalMbModel mb = gson.fromJson(
                "{\"ident\":\"a\",\"name\":\"1 GB\",\"sum\":\"4.990\",\"btt_id\":\"7\",\"in_process\":2}",
                RoamingAdditionalMbModel.class);
        assertEquals("4", mb.getEuro());
        assertEquals("99", mb.getCents());
        assertFalse(mb.isInProcess());
        mb.setIn_process(1);
        assertTrue(mb.isInProcess());
    }

    @Test
    public void roamingTrafficIsUnlimitedOnlyForOne() {
        assertTrue(gson.fromJson("{\"is_unlimited\":1}", RoamingTrafficModel.class).isUnlimited());
        // Any value but 1, here 2, is not unlimited.
        assertFalse(gson.fromJson("{\"is_unlimited\":2}", RoamingTrafficModel.class).isUnlimited());
    }

    @Test
    public void serviceFlagsReadStringsAndEmptyTextIsNull() {
        // An empty in_process string still reads as in process while "0" does not, and an empty
        // sve_name comes back as null.
        ServiceSSRModel on = gson.fromJson("{\"is_on\":\"1\",\"in_process\":\"\",\"sve_name\":\"\"}", ServiceSSRModel.class);
        assertTrue(on.isOn());
        assertTrue(on.isInProcess());
        assertNull(on.getSveName());
        // is_on "2" reads as off.
        ServiceSSRModel off = gson.fromJson("{\"is_on\":\"2\",\"in_process\":\"0\"}", ServiceSSRModel.class);
        assertFalse(off.isOn());
        assertFalse(off.isInProcess());
    }

    @Test
    public void linkTargetIgnoresCaseAndFallsBackToHome() {
        // The mixed-case key must map to its target, and an unknown key falls back to TARGET_HOME.
        assertEquals(LinkTarget.TARGET_INTERNET_BREAKDOWN, LinkTarget.fromValue("serviceInternetBreakdown"));
        assertEquals(LinkTarget.TARGET_HOME, LinkTarget.fromValue("unknown"));
    }
}
