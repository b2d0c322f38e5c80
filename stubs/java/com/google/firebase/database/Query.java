// Stand-in for the Firebase Realtime Database client's Query: a path in the in-memory tree of
// FirebaseDatabase, seen whole or, after limitToLast(n), as its last n children.
package com.google.firebase.database;

public class Query {
	
	final FirebaseDatabase db;
	final String path;
	/** 0 shows every child. */
	final int limit;
	
	Query(FirebaseDatabase db, String path, int limit) {
		this.db = db;
		this.path = path;
		this.limit = limit;
	}
	
	public ValueEventListener addValueEventListener(ValueEventListener listener) {
		db.listen(this, listener);
		return listener;
	}
	
	public void removeEventListener(ValueEventListener listener) {
		db.unlisten(path, listener);
	}
	
	public void removeEventListener(ChildEventListener listener) {
		db.unlisten(path, listener);
	}
}
