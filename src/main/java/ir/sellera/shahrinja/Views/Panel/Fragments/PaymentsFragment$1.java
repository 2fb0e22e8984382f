/*
 * Gson TypeToken subclass that keeps the generic type List<Payment> for list parsing, and stores
 * its owning fragment.
 */
package ir.sellera.shahrinja.Views.Panel.Fragments;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Payment;

import java.util.List;

import unnamed.PaymentsFragment;

class PaymentsFragment$1 extends TypeToken<List<Payment>> {
    public final PaymentsFragment owner;
    public PaymentsFragment$1(PaymentsFragment owner) {this.owner = owner; }
}
