// Stand-in for the Firebase client (see README): the in-memory database never cancels a read.
package com.google.firebase.database;

/**
 * Empty, unlike Firebase's DatabaseError, which carries a code and a message.
 */
public class DatabaseError {
}
