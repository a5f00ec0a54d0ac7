package com.cyrotor.centalinemacau.ui.building;

import static com.cyrotor.centalinemacau.ui.building.BuildingJobsTest.firstBuilding;
import static com.cyrotor.centalinemacau.ui.building.BuildingJobsTest.open;
import static com.cyrotor.centalinemacau.ui.building.BuildingJobsTest.start;
import static com.cyrotor.centalinemacau.ui.building.BuildingJobsTest.tap;
import static com.cyrotor.centalinemacau.ui.building.BuildingJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail.PrivateBuildingDetailActivity;
import com.cyrotor.centalinemacau.ui.building.List.BuildingListActivity;
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity;
import com.cyrotor.centalinemacau.ui.main.BackendRule;
import com.cyrotor.centalinemacau.ui.main.MainActivityTest;
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest;
import com.cyrotor.centalinemacau.widgets.share.ShareChangeImageDialog;
import com.cyrotor.centalinemacau.widgets.share.WxShareShowImageBuildingDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.binding.IncludedContainerBinding;
import app.binding.ItemBinding;
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets.PosterAdDialogFragment;
import com.cyrotor.centalinemacau.ui.login.LoginActivityTest;

/** A building detail's share, reached from the launcher through the building list. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The user allows the storage access that saving a picture asks for. */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    /** The sale list's first building, its detail loaded. */
    private static BuildingDetailActivity firstDetail() {
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        tap(firstBuilding(list).itemView);
        BuildingDetailActivity screen = start(BuildingDetailActivity.class, MainActivityTest.nextStarted(list, BuildingDetailActivity.class));
        waitFor(() -> screen.contentAdapter.getCurrentList().size() > 1);
        return screen;
    }

    /** The share menu item [share] of [screen] tapped: the card dialog, filled with Harbour View. */
    private static IncludedContainerBinding card(androidx.fragment.app.FragmentActivity screen, int share) {
        return card(screen, share, "Harbour View");
    }

    /** The share menu item [share] of [screen] tapped: the card dialog, filled with the building [name]. */
    private static IncludedContainerBinding card(androidx.fragment.app.FragmentActivity screen, int share, String name) {
        shadowOf(screen).clickMenuItem(share);
        shadowOf(Looper.getMainLooper()).idle();
        WxShareShowImageBuildingDialog dialog = (WxShareShowImageBuildingDialog) screen.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof WxShareShowImageBuildingDialog).findFirst().get();
        IncludedContainerBinding card = IncludedContainerBinding.bind(dialog.requireView());
        waitFor(() -> name.equals(card.includedBar.priceText.getText().toString()));
        return card;
    }

    /** A user's share: the card shows the building, its price, its QR code and its picture, "Change picture" lists its pictures; its save keeps the card in the gallery; sharing it to a chat sends the share record. */
    @Test
    public void detailsShareShowsTheBuildingsCardAndSendsTheShare() {
        BuildingDetailActivity screen = firstDetail();
        IncludedContainerBinding card = card(screen, R.id.share);
        assertEquals("Taipa-Taipa", card.includedBar.timeText.getText().toString());
        // The listing's price, as the list shows it (580萬).
        assertEquals("Price 580萬", card.includedBar.tagText.getText().toString());
        assertNotNull(card.includedBar.iconImage.getDrawable());
        // The listing's first picture, served by the stand-in, is the card's ground; "Change picture" lists both of its pictures.
        waitFor(() -> card.includedBar.contentLayout.getBackground() instanceof BitmapDrawable);
        PersonalFragmentTest.tap(card.includedBar.countText);
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .anyMatch(f -> f instanceof ShareChangeImageDialog && ((ShareChangeImageDialog) f).getList().size() == 2
                        // its agent card shows the agent's phone
                        && "28001234".equals(((ShareChangeImageDialog) f).getBinding().infoText.getText().toString())));
        // Its save button keeps the card as a picture in the gallery.
        grantStorage();
        PersonalFragmentTest.tap(card.includedBar.thumbImage);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getUri());

        assertEquals(0, backend.collection("appburied").size());
        PersonalFragmentTest.tap(card.includedPanel.titleText);
        waitFor(() -> !backend.collection("appburied").isEmpty());
    }

    /** Turned while the card and its picture picker show, the detail comes back without them (their share has no one to hand it to now) and shares again. */
    @Test
    public void detailSurvivesARotationWithItsShareCardOpen() {
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        tap(firstBuilding(list).itemView);
        ActivityController<BuildingDetailActivity> detail = Robolectric.buildActivity(BuildingDetailActivity.class, MainActivityTest.nextStarted(list, BuildingDetailActivity.class)).setup();
        waitFor(() -> detail.get().contentAdapter.getCurrentList().size() > 1);
        PersonalFragmentTest.tap(card(detail.get(), R.id.share).includedBar.countText);
        waitFor(() -> detail.get().getSupportFragmentManager().getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .anyMatch(f -> f instanceof ShareChangeImageDialog));
        detail.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof WxShareShowImageBuildingDialog));
        card(detail.get(), R.id.share);
    }

    /** The private-domain detail's share: sharing its card to a chat hands its title and link to the share sheet and records the share. */
    @Test
    public void privateDetailsShareHandsItsLinkToTheShareSheet() {
        PrivateBuildingDetailActivity screen = open("privateDomainHouseDetail", "PB001", PrivateBuildingDetailActivity.class);
        waitFor(() -> !BuildingJobsTest.cells(screen).isEmpty());
        // A private-domain listing offers no comparison; favourite and share stay.
        android.view.Menu menu = screen.getBinding().toolbar.getMenu();
        assertTrue(menu.findItem(R.id.event_login).isVisible() && menu.findItem(R.id.menuShare).isVisible());
        assertFalse(menu.findItem(R.id.event_land).isVisible());
        IncludedContainerBinding card = card(screen, R.id.menuShare, "Taipa Heights");

        PersonalFragmentTest.tap(card.includedPanel.titleText);
        Intent[] sheet = new Intent[1];
        waitFor(() -> {
            for (Intent next; sheet[0] == null && (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_CHOOSER.equals(next.getAction())) sheet[0] = next;
            }
            return sheet[0] != null;
        });
        Intent sent = sheet[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(" https://buildings.example/201"));
        waitFor(() -> !backend.collection("appburied").isEmpty());
    }

    /** An agent's share: the poster is the backend's picture of the building; saving it puts it in the gallery. */
    @Test
    public void agentsPosterIsTheBackendsAndSavesToTheGallery() throws Exception {
        LoginActivityTest.logInAsAgent(MainActivityTest.launch());
        BuildingDetailActivity screen = firstDetail();
        // An agent has no favourites; comparison and share stay.
        android.view.Menu menu = screen.getBinding().toolbar.getMenu();
        assertFalse(menu.findItem(R.id.collect).isVisible());
        assertTrue(menu.findItem(R.id.comparison).isVisible() && menu.findItem(R.id.share).isVisible());
        // The user waits for the page: the poster kinds (the backend's options) have come in.
        java.lang.reflect.Field kinds = BuildingDetailActivity.class.getDeclaredField("infoTabs");
        kinds.setAccessible(true);
        waitFor(() -> {
            try {
                return kinds.get(screen) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        shadowOf(screen).clickMenuItem(R.id.share);
        shadowOf(Looper.getMainLooper()).idle();
        PosterAdDialogFragment dialog = (PosterAdDialogFragment) screen.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof PosterAdDialogFragment).findFirst().get();
        ItemBinding poster = ItemBinding.bind(dialog.requireView());
        waitFor(() -> ((BitmapDrawable) poster.image.getDrawable()).getBitmap().getWidth() == 60);
        assertEquals(90, ((BitmapDrawable) poster.image.getDrawable()).getBitmap().getHeight());

        grantStorage();
        tap(poster.buttonSave);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals(screen.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
    }
}
