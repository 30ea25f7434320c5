// Working replacement for Firebase Realtime Database (not served): what a reference's reader is told.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
