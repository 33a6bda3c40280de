package solmenia.app.tvremote.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import app.util.ConnectionState;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import helper.PremiumHelper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.activity.UpgradePremiumActivity;
import solmenia.app.tvremote.ui.activity.UpgradePremiumOptionsActivity;
import solmenia.app.tvremote.ui.activity.UpgradePremiumSwitchActivity;
import tv.remote.universal.wifiremote.R;

/** The upgrade screens on the billing stand-in: the store's prices, buying without paying, restoring, a purchase that does not verify. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private MainActivity main;

    @Before
    public void start() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the device list and the upgrade screen the start opens
        }
    }

    @Test
    public void eachUpgradeTypeOpensItsScreenWithTheStoresPricesAndBuyingEndsWithoutPremium() {
        ConnectionState.instance.closeButtonDelaySeconds = 3;
        Class<?>[] screens = {UpgradePremiumActivity.class, UpgradePremiumOptionsActivity.class, UpgradePremiumSwitchActivity.class};
        String[][] prices = {{"$19.99", "$2.99", "$14.99"}, {"$19.99", "$2.99", "$14.99"}, {"$2.99"}};
        for (int type = 0; type < 3; type++) {
            ConnectionState.instance.upgradeDesignType = type;
            main.openUpgradePage(false, 6, true);
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[type].getName(), open.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[type].asSubclass(Activity.class), open).setup().get();
            idle(1);
            String texts = String.join("|", texts(screen.getWindow().getDecorView()));
            for (String price : prices[type]) {
                assertTrue(texts, texts.contains(price));
            }
            View close = type == 0 ? ((UpgradePremiumActivity) screen).binding.closeButton : type == 1
                    ? ((UpgradePremiumOptionsActivity) screen).binding.closeButton : ((UpgradePremiumSwitchActivity) screen).binding.closeButton;
            assertEquals(View.INVISIBLE, close.getVisibility());
            idle(3);
            assertEquals(View.VISIBLE, close.getVisibility());
            screen.onBackPressed(); // back does not leave the screen
            assertFalse(screen.isFinishing());
        }
        // Buying on the last screen: the stand-in's flow ends without a purchase.
        UpgradePremiumActivity screen = Robolectric.buildActivity(UpgradePremiumActivity.class).setup().get();
        idle(1);
        screen.binding.monthlyButton.performClick();
        idle(1);
        assertFalse(screen.isFinishing());
        assertFalse(PremiumHelper.isPremiumUser());
    }

    @Test
    public void restoreFindsNoPurchaseAndOneThatDoesNotVerifyLeavesTheUserFree() {
        main.performAction(2); // Settings: restore purchases
        idle(2);
        assertEquals(main.getString(R.string.no_purchases_found), ShadowToast.getTextOfLatestToast());

        BillingClient.handPurchase(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"onetime\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\",\"acknowledged\":false}", "bm90IGEgc2lnbmF0dXJl"));
        idle(2);
        assertFalse(PremiumHelper.isPremiumUser());
        main.performAction(2); // Settings: restore purchases
        idle(2);
        assertEquals(main.getString(R.string.no_purchases_found), ShadowToast.getTextOfLatestToast());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void idle(int seconds) {
        for (int waited = 0; waited < seconds * 1000; waited += 100) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
