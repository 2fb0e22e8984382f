/*
 * Gson TypeToken subclass that keeps the generic type List<Withdraw> for list parsing, and stores
 * its owning fragment.
 */
package ir.sellera.shahrinja.Views.Panel.Fragments;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Withdraw;

import java.util.List;

import unnamed.WithdrawsFragment;

class WithdrawsFragment$1 extends TypeToken<List<Withdraw>> {
    public final WithdrawsFragment owner;
    public WithdrawsFragment$1(WithdrawsFragment owner) {this.owner = owner; }
}
