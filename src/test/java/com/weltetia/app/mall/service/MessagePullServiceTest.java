/*
 * Exercises the message pull service. Creating it queues a pull intent on the application, and the
 * test delivers that intent itself. Once the product list and its images are in the bitmap cache,
 * a clear-cache intent must drop them again.
 */
package com.weltetia.app.mall.service;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weltetia.app.StubFixture;
import com.weltetia.app.mall.utils.bitmapcache.BitmapCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagePullServiceTest {

    @Test
    public void pullFetchesBothListsAndTheirImagesAndClearCacheEmptiesThem() throws Exception {
        StubFixture.signedOut();
        MessagePullService service = Robolectric.buildService(MessagePullService.class).create().get();
        // Robolectric only records started services, so the test waits for the intent that
        // create() queued.
        assertTrue(until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null));
        Intent pull = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("Action_Get_Widget_Info", pull.getAction());

        // Delivers the recorded pull intent by hand, because nothing else would run it.
        service.onStartCommand(pull, 0, 1);
        // Waits for productFlag to equal 3 before reading productList, which must then hold 6
        // entries.
        assertTrue(until(() -> service.productFlag == 3));
        assertEquals(6, service.productList.size());
        String image = service.productList.get(0).getImageUrl();
        // Images load after the list, so the first product's image is polled in BitmapCache.
        assertTrue(until(() -> BitmapCache.getBitmap(image) != null));

        service.onStartCommand(new Intent("Action_Clear_Cache_Image"), 0, 2);
        // Checked with no wait, so the clear action must take effect inside onStartCommand itself.
        assertFalse(BitmapCache.containsKey(image));
    }
}
