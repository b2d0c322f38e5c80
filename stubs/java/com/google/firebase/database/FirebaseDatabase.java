// Stand-in for the Firebase Realtime Database client, which no registry serves: an in-memory tree,
// one per process, that delivers its events on the main Looper as the real client does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
	
	private static FirebaseDatabase instance;
	
	/** The whole database: null, or a HashMap of String, Long, Double, Boolean and HashMap values. */
	private Object root;
	/** Listeners still attached, each with the Query it was attached to at the same index. */
	private final ArrayList<Query> queries = new ArrayList<>();
	private final ArrayList<Object> listeners = new ArrayList<>();
	
	public static synchronized FirebaseDatabase getInstance() {
		if (instance == null) {
			instance = new FirebaseDatabase();
		}
		return instance;
	}
	
	public DatabaseReference getReference(String path) {
		return new DatabaseReference(this, path);
	}
	
	void listen(Query query, Object listener) {
		queries.add(query);
		listeners.add(listener);
		if (listener instanceof ValueEventListener) {
			once(query, (ValueEventListener) listener);
		}
		else {
			fire(query, listener, null, read(query.path, 0));
		}
	}
	
	/** Detaches listener from every query at path it was attached to. */
	void unlisten(String path, Object listener) {
		for (int i = listeners.size() - 1; i >= 0; i--) {
			if (listeners.get(i) == listener && queries.get(i).path.equals(path)) {
				listeners.remove(i);
				queries.remove(i);
			}
		}
	}
	
	void once(Query query, final ValueEventListener listener) {
		final DataSnapshot snapshot = new DataSnapshot(lastKey(query.path), read(query.path, query.limit));
		post(() -> listener.onDataChange(snapshot));
	}
	
	/** Writes value at path (null removes it), then tells every listener whose data changed. */
	void write(String path, Object value) {
		ArrayList<Object> before = new ArrayList<>();
		for (Query query : queries) {
			before.add(read(query.path, query.limit));
		}
		root = put(root, keys(path), 0, copy(value));
		for (int i = 0; i < queries.size(); i++) {
			Query query = queries.get(i);
			fire(query, listeners.get(i), before.get(i), read(query.path, query.limit));
		}
	}
	
	private void fire(Query query, Object listener, Object before, Object after) {
		if (listener instanceof ValueEventListener) {
			if (!Objects.equals(before, after)) {
				final ValueEventListener l = (ValueEventListener) listener;
				final DataSnapshot snapshot = new DataSnapshot(lastKey(query.path), after);
				post(() -> l.onDataChange(snapshot));
			}
			return;
		}
		final ChildEventListener l = (ChildEventListener) listener;
		HashMap<String, Object> old = children(before);
		HashMap<String, Object> now = children(after);
		for (String key : sortedKeys(old)) {
			if (!now.containsKey(key)) {
				final DataSnapshot snapshot = new DataSnapshot(key, old.get(key));
				post(() -> l.onChildRemoved(snapshot));
			}
		}
		String previous = null;
		for (String key : sortedKeys(now)) {
			final DataSnapshot snapshot = new DataSnapshot(key, now.get(key));
			final String p = previous;
			if (!old.containsKey(key)) {
				post(() -> l.onChildAdded(snapshot, p));
			}
			else if (!old.get(key).equals(now.get(key))) {
				post(() -> l.onChildChanged(snapshot, p));
			}
			previous = key;
		}
	}
	
	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
	
	/** A copy of the value at path; with limit > 0, a node keeps only its last limit children. */
	private Object read(String path, int limit) {
		Object node = root;
		for (String key : keys(path)) {
			node = children(node).get(key);
		}
		node = copy(node);
		if (limit > 0 && node instanceof HashMap) {
			HashMap<String, Object> map = children(node);
			ArrayList<String> sorted = sortedKeys(map);
			for (String key : sorted.subList(0, Math.max(0, sorted.size() - limit))) {
				map.remove(key);
			}
		}
		return node;
	}
	
	@SuppressWarnings("unchecked")
	private static Object put(Object node, String[] keys, int i, Object value) {
		if (i == keys.length) {
			return value;
		}
		HashMap<String, Object> map = node instanceof HashMap ? (HashMap<String, Object>) node : new HashMap<>();
		Object child = put(map.get(keys[i]), keys, i + 1, value);
		if (child == null) {
			map.remove(keys[i]);
		}
		else {
			map.put(keys[i], child);
		}
		return map.isEmpty() ? null : map;
	}
	
	/** A deep copy in the database's own types: HashMap nodes (empty ones dropped), Long, Double, String, Boolean. */
	static Object copy(Object value) {
		if (value instanceof Map) {
			HashMap<String, Object> map = new HashMap<>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				Object child = copy(e.getValue());
				if (child != null) {
					map.put(String.valueOf(e.getKey()), child);
				}
			}
			return map.isEmpty() ? null : map;
		}
		if (value instanceof Double || value instanceof Float) {
			double d = ((Number) value).doubleValue();
			return d == (long) d ? (Object) (long) d : (Object) d;
		}
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		return value;
	}
	
	@SuppressWarnings("unchecked")
	static HashMap<String, Object> children(Object node) {
		return node instanceof HashMap ? (HashMap<String, Object>) node : new HashMap<>();
	}
	
	/** Keys in the database's order: 32-bit integers first, numerically, then the rest as strings. */
	static ArrayList<String> sortedKeys(Map<String, Object> map) {
		ArrayList<String> keys = new ArrayList<>(map.keySet());
		keys.sort((a, b) -> {
			Long x = intKey(a);
			Long y = intKey(b);
			if (x != null && y != null && !x.equals(y)) {
				return x.compareTo(y);
			}
			if (x != null && y == null) {
				return -1;
			}
			if (x == null && y != null) {
				return 1;
			}
			return a.compareTo(b);
		});
		return keys;
	}
	
	private static Long intKey(String key) {
		if (!key.matches("-?[0-9]{1,10}")) {
			return null;
		}
		long n = Long.parseLong(key);
		return n < Integer.MIN_VALUE || n > Integer.MAX_VALUE ? null : n;
	}
	
	private static String[] keys(String path) {
		ArrayList<String> keys = new ArrayList<>();
		for (String key : path.split("/")) {
			if (!key.isEmpty()) {
				keys.add(key);
			}
		}
		return keys.toArray(new String[0]);
	}
	
	private static String lastKey(String path) {
		String[] keys = keys(path);
		return keys.length == 0 ? null : keys[keys.length - 1];
	}
}
