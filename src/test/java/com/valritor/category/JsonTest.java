package com.valritor.category;

import static org.junit.Assert.*;

import org.junit.Test;

public class JsonTest {
	private static c_JSONObject read(String text) {
		return (c_JSONObject) c_JSONData.m_ReadJSON(text);
	}

	// ---- reading and writing ----

	@Test
	public void writtenJsonReadsBackUnchanged() {
		c_JSONObject o = new c_JSONObject().m_JSONObject_new();
		o.p_AddPrim4("s", "q\"b\\s/\n\t\u0001é");
		o.p_AddPrim2("i", -42);
		o.p_AddPrim3("f", 2.5f);
		o.p_AddPrim("b", true);
		c_JSONArray a = new c_JSONArray().m_JSONArray_new();
		a.p_AddPrim6(7);
		a.p_AddPrim8("x");
		c_JSONObject inner = new c_JSONObject().m_JSONObject_new();
		inner.p_AddItem("a", a);
		o.p_AddItem("o", inner);
		String text = o.p_ToJSONString();
		c_JSONObject back = read(text);
		assertEquals(text, back.p_ToJSONString());
		assertEquals("q\"b\\s/\n\t\u0001é", back.p_GetItem2("s", ""));
		assertEquals(-42, back.p_GetItem3("i", 0));
		assertEquals("2.5", back.p_GetItem2("f", ""));
		assertTrue(back.p_GetItem5("b", false));
		c_JSONArray backArray = (c_JSONArray) ((c_JSONObject) back.p_GetItem("o")).p_GetItem("a");
		assertTrue(backArray.p_Contains3(7));
		assertTrue(backArray.p_Contains("x"));
	}

	@Test
	public void readsEscapesNumbersAndLiterals() {
		c_JSONObject o = read(" {\"s\":\"A\\u00e9\\/\\\"\", \"n\":[-1.5e2, 3, true, false, null], \"e\":{}} ");
		assertEquals("A\u00e9/\"", o.p_GetItem2("s", ""));
		c_JSONArray n = (c_JSONArray) o.p_GetItem("n");
		assertEquals("[-150.0,3,true,false,null]", n.p_ToJSONString());
		assertEquals(0, ((c_JSONObject) o.p_GetItem("e")).m_values.p_Count());
	}

	@Test
	public void badInputGivesErrorItem() {
		String[] bad = {"", "{", "{\"a\":}", "[1,]", "tru", "{} x", "\"abc", "{\"a\" 1}", "[01.]", "\"\\x\"", "\"\\u12g4\""};
		for (String text : bad) {
			assertEquals(text, -1, c_JSONData.m_ReadJSON(text).m_dataType);
		}
	}

	// ---- getters ----

	@Test
	public void missingKeysGiveDefaults() {
		c_JSONObject o = read("{\"z\":null}");
		assertEquals("d", o.p_GetItem2("a", "d"));
		assertEquals("d", o.p_GetItem2("z", "d"));
		assertEquals(5, o.p_GetItem3("a", 5));
		assertTrue(o.p_GetItem5("a", true));
		assertNull(o.p_GetItem("a"));
	}

	@Test
	public void gettersConvertBetweenTypes() {
		c_JSONObject o = read("{\"f\":3.9,\"i\":12,\"s\":\"x\"}");
		assertEquals(3, o.p_GetItem3("f", 0));
		assertEquals("12", o.p_GetItem2("i", ""));
		assertEquals(9, o.p_GetItem3("s", 9));
	}

	@Test
	public void wrongTypeOrMissingChecksDataType() {
		c_JSONObject o = read("{\"o\":{},\"a\":[]}");
		assertFalse(o.p_isWrongTypeOrMissing("o", 1));
		assertFalse(o.p_isWrongTypeOrMissing("a", 2));
		assertTrue(o.p_isWrongTypeOrMissing("o", 2));
		assertTrue(o.p_isWrongTypeOrMissing("none", 1));
	}

	// ---- changes ----

	@Test
	public void removeItemDropsTheKey() {
		c_JSONObject o = read("{\"a\":1,\"b\":2}");
		o.p_RemoveItem("a");
		assertEquals("{\"b\":2}", o.p_ToJSONString());
	}
}
