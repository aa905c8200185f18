// Stand-in for the game's servers, as one HTTP server on localhost: the Parse REST API under /parse/
// (users, login, sessions, password reset, classes, config; data in memory) that c_ParseClient calls,
// and the cloud-config server under /cloud/ (files of stubs/cloud) that c_AdManager reads.
package com.valritor.category;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONObject;

public class ParseStubServer {
	static ParseStubServer running;

	final HttpServer server;
	final File cloudDir;
	final String appId;
	final Map<String, JSONObject> users = new LinkedHashMap<>();
	final Map<String, String> sessions = new HashMap<>();
	final Map<String, Map<String, JSONObject>> classes = new HashMap<>();
	int status;

	static class ParseError extends Exception {
		final int http, code;

		ParseError(int http, int code, String message) {
			super(message);
			this.http = http;
			this.code = code;
		}
	}

	public ParseStubServer(int port, File cloudDir, String appId) throws IOException {
		this.cloudDir = cloudDir;
		this.appId = appId;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
	}

	// For tests and the start command: one server on 8337 serving stubs/cloud, Parse app id "category".
	public static synchronized ParseStubServer start() throws IOException {
		if (running == null) {
			running = new ParseStubServer(8337, new File("stubs/cloud"), "category");
			running.server.start();
		}
		return running;
	}

	synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] out;
		String type = "application/json";
		status = 200;
		try {
			if (path.startsWith("/cloud/")) {
				File f = new File(cloudDir, path.substring(7));
				if (path.contains("..") || !f.isFile()) throw new ParseError(404, 101, "no such file");
				out = Files.readAllBytes(f.toPath());
				if (path.endsWith(".png")) type = "image/png";
			} else if (path.startsWith("/parse/")) {
				if (!appId.equals(ex.getRequestHeaders().getFirst("X-Parse-Application-Id"))) throw new ParseError(403, 119, "unauthorized");
				String token = ex.getRequestHeaders().getFirst("X-Parse-Session-Token");
				String me = token == null ? null : sessions.get(token);
				if (token != null && me == null) throw new ParseError(400, 209, "invalid session token");
				String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				out = route(ex.getRequestMethod(), path.substring(7).split("/"), query(ex.getRequestURI().getRawQuery()),
						new JSONObject(body.isEmpty() ? "{}" : body), me, token).toString().getBytes(StandardCharsets.UTF_8);
			} else {
				throw new ParseError(404, 101, "unknown path " + path);
			}
		} catch (ParseError e) {
			status = e.http;
			out = ("{\"code\":" + e.code + ",\"error\":" + JSONObject.quote(e.getMessage()) + "}").getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			status = 400;
			out = ("{\"code\":107,\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}").getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	JSONObject route(String verb, String[] p, Map<String, String> q, JSONObject in, String me, String token) throws Exception {
		String api = p[0] + " " + verb;
		String id = p.length > 1 ? p[1] : ""; // user id, "me" or class name
		if (api.equals("users POST")) return signup(in);
		if (api.equals("login GET")) {
			String name = q.getOrDefault("username", ""), pass = q.getOrDefault("password", "");
			if (name.isEmpty()) throw new ParseError(400, 200, "username/email is required.");
			if (pass.isEmpty()) throw new ParseError(400, 201, "password is required.");
			JSONObject u = find("username", name);
			// The password is compared as stored plain text; Parse Server keeps only a hash and
			// checks against that.
			if (u == null || !pass.equals(u.optString("password"))) throw new ParseError(404, 101, "Invalid username/password.");
			return login(u);
		}
		if (api.equals("users GET") && id.equals("me")) {
			if (me == null) throw new ParseError(400, 209, "invalid session token");
			return open(users.get(me)).put("sessionToken", token);
		}
		if (api.equals("users PUT")) {
			if (me == null) throw new ParseError(400, 209, "invalid session token");
			if (!id.equals(me)) throw new ParseError(400, 206, "cannot modify user " + id);
			JSONObject u = users.get(me);
			check(in, u);
			if (in.has("email") && !in.getString("email").equals(u.optString("email"))) u.put("emailVerified", false);
			return new JSONObject().put("updatedAt", merge(u, in).getString("updatedAt"));
		}
		if (api.equals("requestPasswordReset POST")) {
			String email = in.optString("email");
			if (email.isEmpty()) throw new ParseError(400, 204, "you must provide an email");
			if (!email.matches(".+@.+")) throw new ParseError(400, 125, "Invalid email");
			if (find("email", email) == null) throw new ParseError(400, 205, "No user found with email " + email + ".");
			// No mail is sent, unlike Parse, which emails a reset link; only the checks are made.
			return new JSONObject();
		}
		if (api.equals("config GET")) return new JSONObject().put("params", new JSONObject(new String(Files.readAllBytes(new File(cloudDir, "parse_config.json").toPath()), StandardCharsets.UTF_8)));
		if (p[0].equals("classes") && !id.isEmpty()) {
			Map<String, JSONObject> objects = classes.computeIfAbsent(id, k -> new LinkedHashMap<>());
			JSONObject o = p.length > 2 ? objects.get(p[2]) : null;
			if (p.length > 2 && o == null) throw new ParseError(404, 101, "Object not found.");
			if (verb.equals("GET") && o != null) return o;
			if (verb.equals("GET")) {
				JSONObject where = new JSONObject(q.getOrDefault("where", "{}"));
				JSONArray results = new JSONArray();
				// Every matching object is returned; Parse caps query results at 100 unless a
				// limit is given.
				for (JSONObject c : objects.values()) if (matches(c, where)) results.put(c);
				return new JSONObject().put("results", results);
			}
			if (verb.equals("POST")) {
				o = merge(new JSONObject().put("objectId", newId()).put("createdAt", Instant.now().toString()), in);
				objects.put(o.getString("objectId"), o);
				status = 201;
				return new JSONObject().put("objectId", o.get("objectId")).put("createdAt", o.get("createdAt"));
			}
			if (verb.equals("PUT") && o != null) return new JSONObject().put("updatedAt", merge(o, in).getString("updatedAt"));
		}
		throw new ParseError(404, 101, "unknown request " + verb + " /" + String.join("/", p));
	}

	// POST /users: a new user, or (authData.facebook) the login of the user with that Facebook id.
	JSONObject signup(JSONObject in) throws Exception {
		// The Facebook access token is never checked here; Parse Server verifies it with Facebook
		// before it links or creates the user.
		JSONObject fb = in.has("authData") ? in.getJSONObject("authData").optJSONObject("facebook") : null;
		if (fb != null) {
			for (JSONObject u : users.values()) {
				JSONObject a = u.optJSONObject("authData");
				if (a != null && a.has("facebook") && a.getJSONObject("facebook").optString("id").equals(fb.optString("id"))) return login(u);
			}
		} else {
			if (in.optString("username").isEmpty()) throw new ParseError(400, 200, "bad or missing username");
			if (in.optString("password").isEmpty()) throw new ParseError(400, 201, "password is required");
		}
		check(in, null);
		JSONObject u = new JSONObject().put("objectId", newId()).put("createdAt", Instant.now().toString());
		if (in.has("email")) u.put("emailVerified", false);
		merge(u, in);
		users.put(u.getString("objectId"), u);
		status = 201;
		// Answers with the whole user minus its password; a Parse signup reply holds only
		// objectId, createdAt and sessionToken.
		return login(u);
	}

	// Rejects a bad email and a username or email that another user holds.
	void check(JSONObject in, JSONObject self) throws Exception {
		if (in.has("email") && !in.getString("email").matches(".+@.+")) throw new ParseError(400, 125, "Invalid email");
		JSONObject other = in.has("username") ? find("username", in.getString("username")) : null;
		if (other != null && other != self) throw new ParseError(400, 202, "Account already exists for this username.");
		other = in.has("email") ? find("email", in.getString("email")) : null;
		if (other != null && other != self) throw new ParseError(400, 203, "Account already exists for this email address.");
	}

	JSONObject login(JSONObject u) throws Exception {
		String token = "r:" + UUID.randomUUID().toString().replace("-", "");
		sessions.put(token, u.getString("objectId"));
		return open(u).put("sessionToken", token);
	}

	JSONObject find(String key, String value) {
		for (JSONObject u : users.values()) if (value.equals(u.optString(key, null))) return u;
		return null;
	}

	static JSONObject open(JSONObject u) throws Exception {
		JSONObject copy = new JSONObject(u.toString());
		copy.remove("password");
		return copy;
	}

	static JSONObject merge(JSONObject to, JSONObject in) throws Exception {
		for (Iterator<String> i = in.keys(); i.hasNext(); ) {
			String k = i.next();
			to.put(k, in.get(k));
		}
		return to.put("updatedAt", Instant.now().toString());
	}

	/**
	 * Only plain equality per key, compared as strings, so a where value of 5 matches a stored
	 * "5"; Parse also takes operators such as $gt and $in and compares by type.
	 */
	static boolean matches(JSONObject o, JSONObject where) {
		for (Iterator<String> i = where.keys(); i.hasNext(); ) {
			String k = i.next();
			if (!String.valueOf(where.opt(k)).equals(String.valueOf(o.opt(k)))) return false;
		}
		return true;
	}

	static String newId() { return UUID.randomUUID().toString().replace("-", "").substring(0, 10); }

	// A '+' stays a '+' (the client percent-encodes; a password may hold '+').
	static Map<String, String> query(String raw) throws Exception {
		Map<String, String> m = new HashMap<>();
		if (raw != null) for (String kv : raw.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1).replace("+", "%2B"), "UTF-8"));
		}
		return m;
	}
}
