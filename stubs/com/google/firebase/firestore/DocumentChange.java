// Stand-in for Firestore's DocumentChange (firebase-firestore is not served here): the kinds of
// change a snapshot listener reports for a document.
package com.google.firebase.firestore;

public class DocumentChange {
    public enum Type {
        ADDED,
        MODIFIED,
        REMOVED
    }
}
