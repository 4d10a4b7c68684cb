/*
 * Runs repository calls of the app's view models, injected as the app does, against
 * StandIn.server() under Robolectric. Each test starts the server, signs in a student by code and
 * injects a fresh view model. It reads results with StandIn.value, or whole DataWrapper answers
 * with firstWrapper. Checks compare answers with the server's data, or change that data through
 * StandIn.student and see which calls notice.
 */
package unnamed;

import android.content.Context;

import com.github.kittinunf.fuel.core.FuelManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import whiz.android.dpuplus.StandIn;
import whiz.android.dpuplus.presentation.attendance.AttendanceClassViewModel;
import whiz.android.dpuplus.presentation.main.TodayViewModel;
import whiz.android.dpuplus.presentation.menu.MenuViewModel;
import whiz.android.dpuplus.presentation.personal_information.PersonalInformationViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static whiz.android.dpuplus.StandIn.firstWrapper;

/** The account data calls as the app's component joins them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountDataTest {

    /**
     * Robolectric's application context, used for injection, the cache directory and the device id
     * lookup.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Turns an entity into a Gson tree, so fields can be read by JSON name without the entity's
     * getters.
     */
    private static JsonObject json(Object entity) {
        return new Gson().toJsonTree(entity).getAsJsonObject();
    }

    @Test
    public void announcementsOfTodayAndById() {
        StandIn.server();
        StandIn.signIn("6201000001");
        TodayViewModel viewModel = new TodayViewModel();
        ComponentFactoryKt.createInjectionComponent(context).inject(viewModel);
        List<Announcement> today = StandIn.value(viewModel.announcementRepository.getToday(true));
        assertFalse(today.isEmpty());
        JsonObject first = json(today.get(0));
        // Looks the first of today's announcements up again by its id; the titles are compared as
        // JSON elements.
        Announcement announcement = StandIn.value(viewModel.announcementRepository.get(first.get("id").getAsLong()));
        assertEquals(first.get("title"), json(announcement).get("title"));

        // The id 999999 is expected to be absent; the call must answer with no data and the error
        // code ANNOUNCEMENT_NOT_FOUND instead of throwing.
        DataWrapper<Announcement> missing = firstWrapper(viewModel.announcementRepository.get(999999));
        assertNull(missing.getData());
        assertEquals("ANNOUNCEMENT_NOT_FOUND", missing.getError().getCode());
    }

    @Test
    public void attendanceOfAClass() {
        StandIn.server();
        StandIn.signIn("6201000001");
        AttendanceClassViewModel viewModel = new AttendanceClassViewModel();
        ComponentFactoryKt.createInjectionComponent(context).inject(viewModel);
        JsonObject attendance = json(StandIn.value(viewModel.attendanceRepository.get(101, true)));
        // Reads the student's absence count for the first section straight from the server data.
        int absences = StandIn.server().data().getAsJsonArray("sections").get(0).getAsJsonObject()
                .getAsJsonObject("absences").get("6201000001").getAsInt();
        assertTrue(attendance.get("totalCount").getAsInt() > absences);
        // Attended equals total minus absences: with 10 classes and 2 absences, attendedCount must
        // be 8.
        assertEquals(attendance.get("totalCount").getAsInt() - absences, attendance.get("attendedCount").getAsInt());
    }

    @Test
    public void profileFromCacheOrNetworkAndImageUpload() throws Exception {
        StandIn.server();
        StandIn.signIn("6201000001");
        MenuViewModel viewModel = new MenuViewModel();
        ComponentFactoryKt.createInjectionComponent(context).inject(viewModel);
        // With false the first read must return the first name the server holds.
        assertEquals("Somchai", StandIn.value(viewModel.profileRepository.getProfileInformation(false)).getFirstName());
        StandIn.student("6201000001").getAsJsonObject("profile").addProperty("firstName", "Somchai R.");
        // After the server-side name changes, true still returns the old name and false returns
        // the new one. So true reads the cached profile and false goes to the network.
        assertEquals("Somchai", StandIn.value(viewModel.profileRepository.getProfileInformation(true)).getFirstName());
        assertEquals("Somchai R.", StandIn.value(viewModel.profileRepository.getProfileInformation(false)).getFirstName());

        File image = new File(context.getCacheDir(), "profile.png");
        // Writes a short eight-byte file to upload.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        String url = StandIn.value(viewModel.profileRepository.saveProfileImage(image));
        // The URL must contain the student's profile file path; on failure the message shows the
        // URL.
        assertTrue(url, url.contains("files/profile/6201000001"));
        // The upload must leave Fuel's shared base Content-Type header as application/json.
        assertEquals("application/json", FuelManager.Companion.getInstance().getBaseHeaders().get("Content-Type"));
        // A fresh network read of the profile must then return the uploaded URL.
        assertEquals(url, StandIn.value(viewModel.profileRepository.getProfileInformation(false)).getProfileImageUrl());
    }

    @Test
    public void personalInformationWithAndWithoutPassport() {
        StandIn.server();
        StandIn.signIn("6201000001");
        PersonalInformationViewModel viewModel = new PersonalInformationViewModel();
        ComponentFactoryKt.createInjectionComponent(context).inject(viewModel);
        // The issue and expiry dates are ISO strings for today and ten years later.
        String issuedAt = LocalDate.now().toString();
        String expiredAt = LocalDate.now().plusYears(10).toString();
        StandIn.value(viewModel.appSettingRepository.savePersonalInformation("1101700000001", "AA1234567", issuedAt, expiredAt));
        assertEquals("AA1234567", StandIn.student("6201000001").getAsJsonObject("personalInformation").get("passportNumber").getAsString());
        // Saving with a null passport number must store JSON null for it while still updating the
        // citizen id.
        StandIn.value(viewModel.appSettingRepository.savePersonalInformation("1101700000002", null, issuedAt, expiredAt));
        JsonObject saved = StandIn.student("6201000001").getAsJsonObject("personalInformation");
        assertEquals("1101700000002", saved.get("citizenId").getAsString());
        assertTrue(saved.get("passportNumber").isJsonNull());
    }

    @Test
    public void menusOfTheStudentsLevel() {
        StandIn.server();
        StandIn.signIn("6311000004");
        MenuViewModel viewModel = new MenuViewModel();
        ComponentFactoryKt.createInjectionComponent(context).inject(viewModel);
        MenuResponse menus = StandIn.value(viewModel.menuRepository.listMenus(true));
        // This student's menus must equal the server's menus entry for High School.
        assertEquals(StandIn.server().data().getAsJsonObject("menus").get("High School"), json(menus).get("menus"));
    }

    @Test
    public void notificationRegistrationPutsTheBodyInDataAndTheErrorInError() {
        StandIn.server();
        StandIn.signIn("6201000001");
        MenuViewModel viewModel = new MenuViewModel();
        ComponentFactoryKt.createInjectionComponent(context).inject(viewModel);
        // The device id the app stores for this context keys the registration on the server.
        String deviceId = SessionStorageKt.retrieveDeviceID(context);
        DataWrapper<String> registered = firstWrapper(viewModel.notificationRepository.register(deviceId, "push-token-1"));
        assertNull(registered.getError());
        // On success the data holds the response body, which must echo the token.
        assertTrue(registered.getData(), registered.getData().contains("push-token-1"));
        assertEquals("push-token-1", StandIn.student("6201000001").getAsJsonObject("notificationDevices").getAsJsonObject(deviceId).get("token").getAsString());

        DataWrapper<String> unregistered = firstWrapper(viewModel.notificationRepository.unregister(deviceId, "push-token-1"));
        assertNull(unregistered.getError());
        // Unregistering removes the device's entry altogether.
        assertFalse(StandIn.student("6201000001").getAsJsonObject("notificationDevices").has(deviceId));

        // An empty device id is refused, with INVALID_REQUEST in the error and no data.
        DataWrapper<String> refused = firstWrapper(viewModel.notificationRepository.register("", "push-token-1"));
        assertNull(refused.getData());
        assertEquals("INVALID_REQUEST", refused.getError().getCode());
    }
}
