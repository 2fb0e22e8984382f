/*
 * Gson TypeToken subclass that keeps the generic type List<Document> for parsing a JSON array, and
 * holds its owning fragment.
 */
package ir.sellera.shahrinja.Views.Panel.Fragments;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Document;

import java.util.List;

import unnamed.BoothDocumentsFragment;

class BoothDocumentsFragment$1 extends TypeToken<List<Document>> {
    public final BoothDocumentsFragment owner;
    public BoothDocumentsFragment$1(BoothDocumentsFragment owner) {this.owner = owner; }
}
