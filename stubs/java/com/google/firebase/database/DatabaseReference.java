// Stand-in for the Firebase Realtime Database client's DatabaseReference: a path in the in-memory
// tree of FirebaseDatabase. setValue is the console's part, used by tests and the start.
package com.google.firebase.database;

public class DatabaseReference extends Query {
	
	DatabaseReference(FirebaseDatabase db, String path) {
		super(db, path, 0);
	}
	
	public ChildEventListener addChildEventListener(ChildEventListener listener) {
		db.listen(this, listener);
		return listener;
	}
	
	public void addListenerForSingleValueEvent(ValueEventListener listener) {
		db.once(this, listener);
	}
	
	public Query limitToLast(int limit) {
		return new Query(db, path, limit);
	}
	
	/** A Map (nested maps allowed), String, Number or Boolean; null removes the node. */
	public void setValue(Object value) {
		db.write(path, value);
	}
}
