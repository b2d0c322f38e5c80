// Stand-in for the Firebase Realtime Database client's GenericTypeIndicator: callers subclass it to
// name the type DataSnapshot.getValue returns.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
