/*
 * Drives the account screens against the server replacement and checks both what appears on screen
 * and what lands in the UserInfo preferences. The helpers open Login from a logged-out home
 * screen, fill fields, log in and follow the next screen. Each test starts with empty preferences
 * and a new server, so password and profile changes made in one test do not reach the next.
 */
package com.example.rentcar.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.example.rentcar.AppTestBase;
import com.example.rentcar.R;
import com.example.rentcar.intopage.Login;
import com.example.rentcar.ui.About;
import com.example.rentcar.ui.EditPassword;
import com.example.rentcar.ui.MainActivity;
import com.example.rentcar.ui.PersonalHomepage;
import com.example.rentcar.ui.PersonalInfo;
import com.example.rentcar.ui.Setting;
import com.example.rentcar.ui.UpdatePersonalInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Login, register, personal homepage, personal info and its editor, password change, settings. */
public class AccountTest extends AppTestBase {

	/**
	 * The preferences file where the app keeps the logged-in user.
	 */
	private static SharedPreferences user() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
	}

	/**
	 * Sets the text directly; no key events or focus changes take place.
	 */
	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks and waits for the toast that the answer shows. */
	private static void clickUntilToast(Activity a, int id, String toast) throws Exception {
		// Clears earlier toasts first, so a toast with the same text from a previous step cannot
		// end the wait at once.
		ShadowToast.reset();
		a.findViewById(id).performClick();
		waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The home screen's head area while logged out opens Login. */
	private static Login openLogin() {
		// A new home screen with empty preferences is logged out, so its head area leads to Login.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.head_img_layout).performClick();
		return next(home, Login.class);
	}

	private static MainActivity login(Login login, String tel, String password) throws Exception {
		type(login, R.id.phone_edit, tel);
		type(login, R.id.password_edit, password);
		login.findViewById(R.id.Login).performClick();
		// Login finishes itself only after the server's answer, which arrives on a worker thread.
		waitFor(login::isFinishing);
		return next(login, MainActivity.class);
	}

	private static void confirm(int button) {
		// Presses a button on the most recent alert dialog, then runs the work that the press
		// posted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loginStoresUserInfoAndOpensHome() throws Exception {
		// The stub accepts 13800000000 with password 123456 and returns that account with id 1.
		login(openLogin(), "13800000000", "123456");
		assertEquals("online", user().getString("state", ""));
		assertEquals("张三", user().getString("customerName", ""));
		assertEquals("1", user().getString("customerId", ""));
		assertEquals("13800000000", user().getString("telPhone", ""));
		assertEquals("13800000000", user().getString("account", ""));
		// The password must not be kept in the preferences.
		assertFalse(user().contains("passwd"));
	}

	@Test
	public void loginRefusesEmptyFieldsAndWrongPassword() throws Exception {
		Login login = openLogin();
		type(login, R.id.phone_edit, "13800000000");
		// the app's light theme gives typed text a dark colour on the white form
		assertTrue(Color.luminance(((TextView) login.findViewById(R.id.phone_edit)).getCurrentTextColor()) < 0.5f);
		// With the password empty, the refusal is local, so the toast is there right after the
		// click without waiting.
		login.findViewById(R.id.Login).performClick();
		assertEquals("请输入用户名或密码", ShadowToast.getTextOfLatestToast());
		type(login, R.id.password_edit, "000000");
		clickUntilToast(login, R.id.Login, "密码错误");
		assertFalse(login.isFinishing());
		// The state stays empty after a refused login.
		assertEquals("", user().getString("state", ""));
	}

	@Test
	public void registerCreatesAccountAndLogsIn() throws Exception {
		Login login = openLogin();
		// Opens the registration form on the same Login screen; its registerAndLogin button is
		// used next.
		login.findViewById(R.id.register_text).performClick();
		type(login, R.id.phone_edit, "13712345678");
		type(login, R.id.password_edit, "abc123");
		login.findViewById(R.id.registerAndLogin).performClick();
		waitFor(login::isFinishing);
		next(login, MainActivity.class);
		assertEquals("online", user().getString("state", ""));
		// The stub gives the new account id 3.
		assertEquals("3", user().getString("customerId", ""));
		assertEquals("13712345678", user().getString("account", ""));
	}

	@Test
	public void registerRefusesBadPhoneAndTakenPhone() throws Exception {
		Login login = openLogin();
		login.findViewById(R.id.register_text).performClick();
		// This number fails the local phone check, so the toast appears without any request being
		// sent.
		type(login, R.id.phone_edit, "15412345678");
		type(login, R.id.password_edit, "abc123");
		login.findViewById(R.id.registerAndLogin).performClick();
		assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
		type(login, R.id.phone_edit, "13800000000");
		// A number the stub already knows is refused by the server.
		clickUntilToast(login, R.id.registerAndLogin, "该手机号已注册");
		assertFalse(login.isFinishing());
	}

	@Test
	public void personalHomepageShowsNameOpensPasswordAndLogoutClearsUserInfo() throws Exception {
		login(openLogin(), "13800000000", "123456");
		ActivityController<MainActivity> homeScreen = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity home = homeScreen.get();
		assertEquals("张三", text(home, R.id.customer_name));
		// Paused here because the homepage covers it; resuming it later makes it read the name
		// again.
		homeScreen.pause(); // the homepage covers the home screen
		home.findViewById(R.id.head_img_layout).performClick();
		PersonalHomepage page = next(home, PersonalHomepage.class);
		assertEquals("张三", text(page, R.id.user_name));
		page.findViewById(R.id.update_pwd).performClick();
		next(page, EditPassword.class);

		// Logging out from the homepage asks for confirmation first.
		page.findViewById(R.id.out_login).performClick();
		confirm(DialogInterface.BUTTON_POSITIVE);
		next(page, Login.class);
		for (String key : new String[] { "state", "customerName", "customerId", "telPhone", "account" }) {
			// The null default proves each key is still present but set to an empty string, not
			// removed.
			assertEquals(key, "", user().getString(key, null));
		}
		homeScreen.resume();
		// The resumed home screen reads the cleared name again.
		assertEquals("", text(home, R.id.customer_name));
	}

	@Test
	public void personalInfoShowsProfileAndShowsSavedEditsOnReturn() throws Exception {
		MainActivity home = login(openLogin(), "13800000000", "123456");
		home.findViewById(R.id.personal_info_layout).performClick();
		// Built through a controller rather than next, so the screen can be stopped and restarted
		// later.
		ActivityController<PersonalInfo> controller = Robolectric.buildActivity(PersonalInfo.class,
				shadowOf(home).getNextStartedActivity()).setup();
		PersonalInfo info = controller.get();
		// The profile arrives from the server after the screen opens.
		waitFor(() -> text(info, R.id.customer_name).equals("张三"));
		assertEquals("贵阳示例科技有限公司", text(info, R.id.invoice_head));
		assertEquals("南明区", text(info, R.id.get_car_couny));
		assertEquals("中华南路100号", text(info, R.id.get_car_address));
		assertEquals("云岩区", text(info, R.id.back_car_couny));
		assertEquals("北京路200号", text(info, R.id.back_car_address));

		info.findViewById(R.id.update_info).performClick();
		UpdatePersonalInfo editor = next(info, UpdatePersonalInfo.class);
		// Stops the info screen, since the editor now covers it.
		controller.pause().stop();
		assertEquals("13800000000", text(editor, R.id.tel_phone));
		assertEquals("南明区", text(editor, R.id.get_car_couny));
		assertEquals("北京路200号", text(editor, R.id.back_car_address));
		type(editor, R.id.customer_name, "王小五");
		// Empty back-car fields are allowed and are saved as empty.
		type(editor, R.id.back_car_couny, "");
		type(editor, R.id.back_car_address, "");
		editor.findViewById(R.id.submit).performClick();
		waitFor(editor::isFinishing);

		// Returning to the info screen loads the profile again. It shows the saved name and the
		// cleared fields, while the untouched pick-up address stays as it was.
		controller.restart().resume();
		waitFor(() -> text(info, R.id.customer_name).equals("王小五"));
		assertEquals("中华南路100号", text(info, R.id.get_car_address));
		assertEquals("", text(info, R.id.back_car_couny));
		assertEquals("", text(info, R.id.back_car_address));
	}

	@Test
	public void updatePersonalInfoRefusesShortNameSymbolsAndBadPhone() throws Exception {
		// The second stub account is used here, and its name is what the wait below expects.
		MainActivity home = login(openLogin(), "13900000000", "654321");
		home.findViewById(R.id.personal_info_layout).performClick();
		PersonalInfo info = next(home, PersonalInfo.class);
		waitFor(() -> text(info, R.id.customer_name).equals("李四"));
		info.findViewById(R.id.update_info).performClick();
		UpdatePersonalInfo editor = next(info, UpdatePersonalInfo.class);
		// Each row holds a name, a phone and the toast that the local checks must give. None of
		// them reaches the server, so the editor stays open.
		String[][] cases = { { "李", "13900000000", "姓名不得少于两个字符！" },
				{ "李四!", "13900000000", "姓名不允许输入特殊符号！" }, { "李四", "1390000000", "请输入正确的电话号码" } };
		for (String[] c : cases) {
			type(editor, R.id.customer_name, c[0]);
			type(editor, R.id.tel_phone, c[1]);
			editor.findViewById(R.id.submit).performClick();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		assertFalse(editor.isFinishing());
	}

	private static EditPassword openEditPassword() throws Exception {
		MainActivity home = login(openLogin(), "13800000000", "123456");
		home.findViewById(R.id.head_img_layout).performClick();
		PersonalHomepage page = next(home, PersonalHomepage.class);
		page.findViewById(R.id.update_pwd).performClick();
		return next(page, EditPassword.class);
	}

	private static void fill(EditPassword edit, String old, String fresh, String sure) {
		type(edit, R.id.old_password, old);
		type(edit, R.id.new_password, fresh);
		type(edit, R.id.sure_password, sure);
	}

	@Test
	public void changePasswordLogsOutAndOnlyNewPasswordWorks() throws Exception {
		EditPassword edit = openEditPassword();
		fill(edit, "123456", "abcdef", "abcdef");
		edit.findViewById(R.id.Submit_pw).performClick();
		// A successful change logs the user out and opens Login.
		waitFor(edit::isFinishing);
		Login login = next(edit, Login.class);
		assertEquals("", user().getString("state", ""));
		assertEquals("", user().getString("customerName", ""));

		type(login, R.id.phone_edit, "13800000000");
		type(login, R.id.password_edit, "123456");
		// The old password is now refused. The change holds only for the rest of this test, since
		// the next test gets a new server.
		clickUntilToast(login, R.id.Login, "密码错误");
		login(login, "13800000000", "abcdef");
		assertEquals("online", user().getString("state", ""));
	}

	@Test
	public void changePasswordRules() throws Exception {
		EditPassword edit = openEditPassword();
		// The local checks, in order: an empty new password, a new password equal to the old one,
		// and a confirmation that differs.
		String[][] cases = { { "123456", "", "abcdef", "新旧密码不能为空，请重新输入" },
				{ "123456", "123456", "123456", "新旧密码不能相同，请重新输入" },
				{ "123456", "abcdef", "abcdeg", "两次输入的新密码不相同，请重新输入" } };
		for (String[] c : cases) {
			fill(edit, c[0], c[1], c[2]);
			edit.findViewById(R.id.Submit_pw).performClick();
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		fill(edit, "111111", "abcdef", "abcdef");
		// A wrong old password is refused by the server, and the user stays logged in.
		clickUntilToast(edit, R.id.Submit_pw, "原密码错误");
		assertEquals("online", user().getString("state", ""));
	}

	@Test
	public void settingChecksVersionOpensAboutAndCancelsAccount() throws Exception {
		MainActivity home = login(openLogin(), "13800000000", "123456");
		home.findViewById(R.id.setting).performClick();
		Setting setting = next(home, Setting.class);
		// The stub reports no newer version.
		clickUntilToast(setting, R.id.Version_updating, "亲，你已经是最新版本了。");
		setting.findViewById(R.id.About_us).performClick();
		assertEquals("关于", text(next(setting, About.class), R.id.title_name));

		setting.findViewById(R.id.Account_cancellation).performClick();
		// Cancelling the dialog keeps the account and opens no screen.
		confirm(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("online", user().getString("state", ""));
		assertNull(shadowOf(setting).getNextStartedActivity());
		setting.findViewById(R.id.Account_cancellation).performClick();
		confirm(DialogInterface.BUTTON_POSITIVE);
		next(setting, Login.class);
		// Confirming clears the preferences and returns to Login.
		assertEquals("", user().getString("customerId", null));
		assertEquals("", user().getString("state", null));
	}
}
