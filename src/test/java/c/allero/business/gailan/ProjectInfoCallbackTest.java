/*
 * Runs ProjectInfoCallback.onResponse once on a freshly built ProjectInfo.
 */
package c.allero.business.gailan;

import com.allero.base.model.ProjectInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ProjectInfoCallbackTest {

    @Test
    public void aReplyWithoutAResultIsIgnored() {
        // The call argument is null and nothing is asserted, so the test fails only if onResponse
        // throws.
        new ProjectInfoCallback().onResponse(null, Response.success(new ProjectInfo()));
    }
}
