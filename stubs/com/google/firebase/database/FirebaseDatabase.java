// Working replacement for Firebase Realtime Database (not served): the database is the JSON file
// that the system property firebase.database.file names, shaped like the database's JSON export.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
