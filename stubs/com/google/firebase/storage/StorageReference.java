// Stand-in for the Firebase client (see README): the root of the storage bucket.
package com.google.firebase.storage;

/**
 * Empty: no child, upload or download methods.
 */
public class StorageReference {
}
