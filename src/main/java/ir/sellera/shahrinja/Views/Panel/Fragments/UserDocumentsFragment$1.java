/*
 * Gson TypeToken subclass that keeps the generic type List<Document> for list parsing, and stores
 * its owning fragment reference.
 */
package ir.sellera.shahrinja.Views.Panel.Fragments;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Document;

import java.util.List;

import unnamed.UserDocumentsFragment;

class UserDocumentsFragment$1 extends TypeToken<List<Document>> {
    public final UserDocumentsFragment owner;
    public UserDocumentsFragment$1(UserDocumentsFragment owner) {this.owner = owner; }
}
