/*
 * Gson type token capturing List<SiteMessage>, whose element type erasure would otherwise drop.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.SiteMessage;

import java.util.List;

class SiteMessageListType extends TypeToken<List<SiteMessage>> {   }
