package com.tellanor.sehcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.content.Context;

import com.beldaro.alc.net.FailedLoginException;
import com.beldaro.alc.parser.DomParser;
import com.beldaro.alc.parser.ListNodeParser;
import com.tellanor.sehc.da.model.shared.CanvassTransactionDTO;
import com.tellanor.sehc.da.model.shared.CanvassType;
import com.tellanor.sehc.da.model.shared.UserStatus;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntOptnRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0CmpnntRespDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormDTO;
import com.tellanor.sehc.da.model.shared.f0.F0FormRespDTO;
import com.tellanor.sehcalc.model.UserStatusException;
import com.tellanor.sehcalc.net.SehcCredentials;
import com.tellanor.sehcalc.net.SehcRsDefaultProxy;
import com.tellanor.sehcalc.parser.xml.CanvassTransactionNodeParser;
import com.tellanor.sehcalc.storage.LoginResultFileHelper;
import com.tellanor.sehcalc.storage.SessionAppData;
import com.tellanor.sehcalc.trnsfrmr.CanvassTransactionTransformer;

import host.DeviceShadowActivity;
import standin.StandInServer;

/**
 * The sehc library's own rules under the survey: the transaction XML it writes and reads, and
 * the mobile login's user-status check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadowActivity.class)
public class SehcalcTest {

	@Test
	public void transactionXmlIsWrittenAndReadBack() throws Exception {
		F0FormDTO form = new F0FormDTO();
		form.setId(8L);
		F0CmpnntDTO name = new F0CmpnntDTO();
		name.setId(802L);
		F0CmpnntDTO rating = new F0CmpnntDTO();
		rating.setId(805L);
		F0CmpnntOptnDTO satisfied = new F0CmpnntOptnDTO();
		satisfied.setId(8052L);
		F0CmpnntRespDTO nameResp = new F0CmpnntRespDTO();
		nameResp.setCmpnnt(name);
		// The text answer contains <, > and &, which must be escaped in the XML and restored on
		// reading.
		nameResp.setRespVal("Zoë <Lee> & Co");
		F0CmpnntRespDTO ratingResp = new F0CmpnntRespDTO();
		ratingResp.setCmpnnt(rating);
		F0CmpnntOptnRespDTO optnResp = new F0CmpnntOptnRespDTO();
		// Null ids here and on the transaction are written as -1, and so are ids that were never
		// set, such as those of the component responses.
		optnResp.setId(null);
		optnResp.setCmpnntOptn(satisfied);
		ratingResp.getOptnResps().add(optnResp);
		F0FormRespDTO formResp = new F0FormRespDTO();
		formResp.setForm(form);
		formResp.setDateCreatedCalTimeInMillis(1500L);
		formResp.getCmpnntResps().add(nameResp);
		formResp.getCmpnntResps().add(ratingResp);
		CanvassTransactionDTO t = new CanvassTransactionDTO();
		t.setId(null);
		t.setType(CanvassType.DSTB_VIA_APP);
		t.setOccurrenceDateCalTimeInMillis(1700000000000L);
		t.setFormResp(formResp);

		// The transformer takes a list and wraps each transaction in a list element.
		String xml = CanvassTransactionTransformer.toXmlString(List.of(t));
		// The rating response has no value, which gives an empty respVal element, while the name
		// response has no options, which gives a self-closing optnResps element; only ids are
		// written for referenced forms, components and options.
		assertEquals("<?xml version='1.0' encoding='UTF-8' standalone='yes' ?><list><CanvassTransactionDTO>"
				+ "<id>-1</id><aid>-1</aid><type>DSTB_VIA_APP</type><occurrenceDateCalTimeInMillis>1700000000000</occurrenceDateCalTimeInMillis>"
				+ "<formResp><id>-1</id><dateCreatedCalTimeInMillis>1500</dateCreatedCalTimeInMillis><cmpnntResps>"
				+ "<F0CmpnntRespDTO><id>-1</id><respVal>Zoë &lt;Lee&gt; &amp; Co</respVal><cmpnnt><id>802</id></cmpnnt><optnResps /></F0CmpnntRespDTO>"
				+ "<F0CmpnntRespDTO><id>-1</id><respVal></respVal><cmpnnt><id>805</id></cmpnnt><optnResps><F0CmpnntOptnRespDTO><id>-1</id>"
				+ "<cmpnntOptn><id>8052</id></cmpnntOptn></F0CmpnntOptnRespDTO></optnResps></F0CmpnntRespDTO>"
				+ "</cmpnntResps><form><id>8</id></form></formResp></CanvassTransactionDTO></list>", xml);
		// a null id is written as -1 and set so on the transaction itself
		assertEquals(Long.valueOf(-1), t.getId());

		// ListNodeParser applies the transaction node parser to each child of the list element,
		// and DomParser reads the whole stream as UTF-8 bytes.
		List<CanvassTransactionDTO> back = new DomParser<List<CanvassTransactionDTO>>(
				new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				new ListNodeParser<CanvassTransactionDTO>(new CanvassTransactionNodeParser())).parse();
		assertEquals(1, back.size());
		CanvassTransactionDTO b = back.get(0);
		assertEquals(CanvassType.DSTB_VIA_APP, b.getType());
		// Times in milliseconds come back as Date objects carrying the same millisecond value.
		assertEquals(1700000000000L, b.getOccurrenceDate().getTime());
		assertEquals(1500L, b.getFormResp().getDateCreated().getTime());
		assertEquals(Long.valueOf(8), b.getFormResp().getForm().getId());
		F0CmpnntRespDTO n = b.getFormResp().getCmpnntResps().get(0);
		assertEquals("Zoë <Lee> & Co", n.getRespVal());
		assertEquals(Long.valueOf(802), n.getCmpnnt().getId());
		F0CmpnntRespDTO r = b.getFormResp().getCmpnntResps().get(1);
		assertEquals(Long.valueOf(8052), r.getOptnResps().get(0).getCmpnntOptn().getId());
		// Parsing links each option response back to the component response that holds it, so the
		// reference is identical, not just equal.
		assertTrue(r.getOptnResps().get(0).getCmpnntResp() == r);
	}

	@Test
	public void loginKeepsOnlyUsersWhoseStatusIsOk() throws Exception {
		// The server is started if needed and its store reset, so these accounts appear as seeded
		// whatever earlier tests changed.
		StandInServer.ensureStarted();
		StandInServer.reset();
		Context ctx = RuntimeEnvironment.getApplication();
		SehcRsDefaultProxy proxy = new SehcRsDefaultProxy(ctx, null, "http", StandInServer.HOST, StandInServer.PORT);
		// Clears any login left by earlier work so the first assertion sees only this login.
		SessionAppData.instance.logOut(ctx);

		// A successful login puts its result, with the user's id and status, in the session data.
		proxy.login(new SehcCredentials("canvasser1", "doorstep"));
		assertEquals(Long.valueOf(1), SessionAppData.instance.getLoginResult().getUserId());
		assertEquals(UserStatus.OK, SessionAppData.instance.getLoginResult().getUserStatus());
		// the kept login signs in again with its encrypted password
		SehcCredentials kept = new LoginResultFileHelper(ctx).getStoredCredentials();
		// The credentials read back from the login file hold the password in encrypted form, and
		// the proxy accepts them as they are.
		assertTrue(kept.isPasswordEncrypted());
		SessionAppData.instance.logOut(ctx);
		proxy.login(kept);
		assertNotNull(SessionAppData.instance.getLoginResult());

		SessionAppData.instance.logOut(ctx);
		try {
			// This account's status is not OK, so login throws, even though the server may accept
			// the password.
			proxy.login(new SehcCredentials("canvasser2", "lapsed"));
			fail("an expired account signed in");
		} catch (UserStatusException e) {
			// After the failure, nothing is kept, either in memory or in the login file.
			assertNull(SessionAppData.instance.getLoginResult());
			assertNull(new LoginResultFileHelper(ctx).readLoginResult());
		}
		try {
			// A wrong password throws FailedLoginException, not the status exception, and keeps no
			// login.
			proxy.login(new SehcCredentials("canvasser1", "guess"));
			fail("a wrong password signed in");
		} catch (FailedLoginException e) {
			assertNull(SessionAppData.instance.getLoginResult());
		}
	}
}
