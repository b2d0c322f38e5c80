// Stand-in for the Firebase Realtime Database client's DataSnapshot: a copy of one node of the
// in-memory tree, taken when its event was raised.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;

public class DataSnapshot {
	
	private final String key;
	private final Object value;
	
	DataSnapshot(String key, Object value) {
		this.key = key;
		this.value = value;
	}
	
	public String getKey() {
		return key;
	}
	
	public Iterable<DataSnapshot> getChildren() {
		HashMap<String, Object> map = FirebaseDatabase.children(value);
		ArrayList<DataSnapshot> children = new ArrayList<>();
		for (String k : FirebaseDatabase.sortedKeys(map)) {
			children.add(new DataSnapshot(k, map.get(k)));
		}
		return children;
	}
	
	/** The value as String, Long, Double, Boolean or, for a node, HashMap<String, Object>. */
	@SuppressWarnings("unchecked")
	public <T> T getValue(GenericTypeIndicator<T> type) {
		return (T) FirebaseDatabase.copy(value);
	}
}
