/*
 * Loads the apps or channels for whichever kind of TV CastManager reports and turns them into one
 * list for display. loadApps picks a source by device kind and reuses a cached list unless
 * forceReload is set. It then either passes the result to an AppsListSetter or calls buildAppList
 * directly. buildAppList marks entries saved as favourites and fills sections with header strings,
 * each followed by its items. For free users it also inserts the first loaded native ad when
 * remote config requires premium. Observers get the results through the MutableLiveData fields,
 * and loaded turns true after each completed build.
 */
package app.viewmodel;

import android.os.Bundle;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.WebOSTVService;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.model.AndroidTVApp;
import solmenia.app.tvremote.model.FavoriteApp;
import solmenia.app.tvremote.model.FireTVApp;
import solmenia.app.tvremote.model.LGApp;
import solmenia.app.tvremote.model.RokuChannel;
import solmenia.app.tvremote.model.SonyApp;
import solmenia.app.tvremote.model.SsApp;
import solmenia.app.tvremote.model.GarraliaApp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.cast.CastManager;
import app.pairing.GarraliaRemote;
import app.pairing.ui.FireTvRemoteManager;
import app.ads.AdManager;
import helper.PremiumHelper;
import app.remote.control.LoadRokuAppsJob;
import remote.RemoteController;
import app.remote.pairing.AndroidTVPairing;
import app.remote.webos.LaunchPointsCallback;
import app.remote.control.RemoteCommandSender;
import app.sony.pairing.AppLinks;
import app.sony.pairing.AppListLoader;
import app.util.ConnectionState;
import app.util.PrefKeys;
import app.util.PreferenceStore;
import samsung.remote.SamsungRemoteCommands;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import tv.remote.universal.wifiremote.R;

public final class AppListViewModel extends ViewModel {
   /**
    * Source lists for each device kind. They are not final because loadApps replaces garraliaApps
    * and androidTvApps by reference instead of copying into them.
    */
   public List rokuChannels = new ArrayList();
   public List lgApps = new ArrayList();
   public List sonyApps = new ArrayList();
   public List garraliaApps = new ArrayList();
   public ArrayList androidTvApps = new ArrayList();
   /**
    * buildAppList rebuilds these three lists in place on each call, so anyone holding the
    * references sees the new contents. sections mixes header strings with app items, and on the ad
    * path it also holds an ad object.
    */
   public final ArrayList favoriteApps = new ArrayList();
   public final ArrayList allApps = new ArrayList();
   public final ArrayList sections = new ArrayList();
   public final MutableLiveData loaded;
   public final MutableLiveData isEmpty;
   public final MutableLiveData showFavoritesHeader;
   public final MutableLiveData showHeader;
   public final MutableLiveData selectedIndex;
   public final MutableLiveData lastSelectedIndex;
   public final MutableLiveData errorMessage;

   /**
    * loaded, isEmpty and the two header flags start false. Both index fields start at -1, and
    * nothing in this class changes them. errorMessage starts with no value.
    */
   public AppListViewModel() {
      Boolean initial = Boolean.FALSE;
      this.loaded = new MutableLiveData(initial);
      this.isEmpty = new MutableLiveData(initial);
      this.showFavoritesHeader = new MutableLiveData(initial);
      this.showHeader = new MutableLiveData(initial);
      Integer noSelection = Integer.valueOf(-1);
      this.selectedIndex = new MutableLiveData(noSelection);
      this.lastSelectedIndex = new MutableLiveData(noSelection);
      this.errorMessage = new MutableLiveData();
   }

   public final void loadApps(boolean forceReload) {
      // Device kinds are tried in a fixed order: Netcast, DIAL, SSDP, Samsung, custom session,
      // then YouTube, browsing or the fallback. The first match decides the source.
      boolean isNetcast = CastManager.isNetcastDevice();
      WebOSTVService service = null;
      if (isNetcast) {
         AppsListSetter setter = new AppsListSetter(this, 0);
         // A non-empty shared list is reused unless forceReload is set. An empty one always starts
         // a fresh load.
         if (!((Collection) RemoteController.apps).isEmpty() && !forceReload) {
            setter.invoke(RemoteController.apps);
         } else {
            // The loader job runs on the main dispatcher and hands its list to the setter when it
            // finishes.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                  CoroutineStart.DEFAULT, (scope, continuation) -> new LoadRokuAppsJob(setter).run(continuation));
         }
      } else {
         if (CastManager.isDialDevice()) {
            // Without forceReload, control skips to buildAppList at the end, which rebuilds from
            // the lists already held.
            if (forceReload) {
               // The job is launched in viewModelScope and the method returns at once, so this
               // path builds nothing here.
               BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE,
                     CoroutineStart.DEFAULT, (scope, continuation) -> new SyncLauncherJob().run(continuation));
               return;
            }
         } else {
            boolean isSsdp = CastManager.isSsdpDevice();
            List noApps = CollectionsKt.emptyList();
            if (isSsdp) {
               AppsListSetter setter = new AppsListSetter(this, 1);
               ConnectableDevice device = CastManager.device;
               if (device != null) {
                  service = device.getCapability(WebOSTVService.class);
               }

               // No device, or a device without the WebOS capability, gives the setter an empty
               // list rather than an error.
               if (service == null) {
                  setter.invoke(noApps);
                  return;
               }

               if (!((Collection) RemoteCommandSender.cachedList).isEmpty() && !forceReload) {
                  setter.invoke(RemoteCommandSender.cachedList);
                  return;
               }

               // The callback receives the launch points asynchronously and forwards them to the
               // setter.
               service.getLaunchPoints(new LaunchPointsCallback(setter));
               return;
            }

            if (CastManager.trackSamsungDevice()) {
               // A forced reload only sends the request and returns. Without it, control falls
               // through to buildAppList with the current Samsung list.
               if (forceReload) {
                  SamsungRemoteCommands.requestInstalledApps(true);
                  return;
               }
            } else {
               if (CastManager.isCustomSession) {
                  AppsListSetter setter = new AppsListSetter(this, 2);
                  ConnectableDevice device = CastManager.device;
                  String ipAddress;
                  if (device != null) {
                     ipAddress = device.getIpAddress();
                  } else {
                     ipAddress = null;
                  }

                  PreferenceStore store = com.bumptech.glide.manager.m_2.f();
                  // The registered id is looked up by device IP. A null IP or a missing entry
                  // leaves registeredId null, which leads to the empty-list path below.
                  String registeredId = (String) store.getSonyRegisteredIds().get(ipAddress);
                  String host = app.network2.SonyApiClient.host;
                  // All three values are needed to query the device. If any of them is null, the
                  // setter gets an empty list.
                  if (ipAddress != null && host != null && registeredId != null) {
                     if (!((Collection) AppLinks.appList).isEmpty() && !forceReload) {
                        setter.invoke(AppLinks.appList);
                        return;
                     }

                     BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                           CoroutineStart.DEFAULT, (scope, continuation) -> new AppListLoader(host, registeredId, setter).run(continuation));
                     // Analytics event names are cut to at most 40 characters
                     String eventName = "zz_get_installed_app".substring(0, Math.min(40, 20));
                     Bundle bundle = new Bundle();
                     FirebaseAnalytics firebaseAnalytics = solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().firebaseAnalytics;
                     firebaseAnalytics.logEvent(eventName, bundle);
                     return;
                  }

                  setter.invoke(noApps);
                  return;
               }

               // YouTube and browsing both set isEmpty from their new list before falling through
               // to buildAppList. Any other session builds straight away.
               MutableLiveData emptyState = this.isEmpty;
               List apps;
               if (CastManager.isYoutube) {
                  apps = GarraliaRemote.apps;
                  this.garraliaApps = apps;
               } else {
                  if (!CastManager.isBrowsing) {
                     // Failures while building are printed and swallowed, so on an exception
                     // loaded is not set to true.
                     try {
                        this.buildAppList();
                        return;
                     } catch (Exception e) {
                        e.printStackTrace();
                        return;
                     }
                  }

                  // The list is taken by reference from the pairing singleton, so later changes
                  // there show up in androidTvApps.
                  ArrayList androidApps = AndroidTVPairing.getInstance().apps;
                  apps = androidApps;
                  this.androidTvApps = androidApps;
               }

               emptyState.setValue(apps.isEmpty());
            }
         }

         this.buildAppList();
      }
   }

   public final void buildAppList() {
      // All three output lists are cleared first, so each call rebuilds from scratch and never
      // repeats entries from an earlier call.
      this.favoriteApps.clear();
      this.allApps.clear();
      this.sections.clear();
      String favouriteString = solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().getString(R.string.favorite_apps);
      String allString = solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().getString(R.string.all_apps);
      PreferenceStore store = com.bumptech.glide.manager.m_2.f();
      // A null stored list counts as no favourites, so every app is listed only under the all-apps
      // header.
      List favoriteItems = store.getFavoriteApps();
      if (favoriteItems == null) {
         favoriteItems = new ArrayList();
      }

      ConnectableDevice device = CastManager.device;
      MutableLiveData emptyState = this.isEmpty;
      // With no device, nothing is matched or listed: sections stays empty and isEmpty is set true
      // further down.
      if (device != null) {
         if (com.bumptech.glide.DeviceSupport.isRoku(device)) {
            for (RokuChannel channel : (List<RokuChannel>) this.rokuChannels) {
               for (FavoriteApp favorite : (List<FavoriteApp>) favoriteItems) {
                  // A favourite matches only when both id and name agree, and an entry that
                  // matches two stored favourites is added twice. Example: a channel with id 12
                  // named News matches the favourite (12, News) but not (12, News HD).
                  if (Objects.equals(channel.getId(), favorite.getId()) && Objects.equals(channel.getName(), favorite.getName())) {
                     channel.setFavorite(true);
                     this.favoriteApps.add(channel);
                  }
               }
            }

            this.allApps.addAll((Collection) this.rokuChannels);
            // Roku uses channel wording for both headers instead of app wording.
            favouriteString = solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().getString(R.string.favorite_channels);
            allString = solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().getString(R.string.all_channels);
         } else {
            ConnectableDevice fireDevice = CastManager.device;
            if (fireDevice != null && com.bumptech.glide.DeviceSupport.isFireTv(fireDevice)) {
               for (FireTVApp app : (ArrayList<FireTVApp>) FireTvRemoteManager.apps) {
                  for (FavoriteApp favorite : (List<FavoriteApp>) favoriteItems) {
                     if (Objects.equals(app.getPackageName(), favorite.getId()) && Objects.equals(app.getName(), favorite.getName())) {
                        app.setFavorite(true);
                        this.favoriteApps.add(app);
                     }
                  }
               }

               this.allApps.addAll(FireTvRemoteManager.apps);
               // Fire TV is the only branch here that sets isEmpty. For the other kinds it is set
               // in loadApps or after the sections are built, if at all.
               emptyState.setValue(FireTvRemoteManager.apps.isEmpty());
            } else {
               ConnectableDevice lgDevice = CastManager.device;
               Collection collection;
               if (lgDevice != null && com.bumptech.glide.DeviceSupport.isLgWebOs(lgDevice)) {
                  for (LGApp app : (List<LGApp>) this.lgApps) {
                     for (FavoriteApp favorite : (List<FavoriteApp>) favoriteItems) {
                        if (Objects.equals(app.getId(), favorite.getId()) && Objects.equals(app.getTitle(), favorite.getName())) {
                           app.setFavorite(true);
                           this.favoriteApps.add(app);
                        }
                     }
                  }

                  collection = (Collection) this.lgApps;
               } else if (CastManager.isCustomSession) {
                  for (SonyApp app : (List<SonyApp>) this.sonyApps) {
                     for (FavoriteApp favorite : (List<FavoriteApp>) favoriteItems) {
                        if (Objects.equals(app.getUri(), favorite.getId()) && Objects.equals(app.getTitle(), favorite.getName())) {
                           app.setFavorite(true);
                           this.favoriteApps.add(app);
                        }
                     }
                  }

                  collection = (Collection) this.sonyApps;
               } else if (CastManager.isYoutube) {
                  for (GarraliaApp app : (List<GarraliaApp>) this.garraliaApps) {
                     for (FavoriteApp favorite : (List<FavoriteApp>) favoriteItems) {
                        if (Objects.equals(app.getAppId(), favorite.getId()) && Objects.equals(app.getName(), favorite.getName())) {
                           app.setFavorite(true);
                           this.favoriteApps.add(app);
                        }
                     }
                  }

                  collection = (Collection) this.garraliaApps;
               } else if (!CastManager.isBrowsing) {
                  for (SsApp app : (ArrayList<SsApp>) SamsungRemoteCommands.installedApps) {
                     for (FavoriteApp favorite : (List<FavoriteApp>) favoriteItems) {
                        if (Objects.equals(app.getAppId(), favorite.getId()) && Objects.equals(app.getName(), favorite.getName())) {
                           app.setFavorite(true);
                           this.favoriteApps.add(app);
                        }
                     }
                  }

                  collection = SamsungRemoteCommands.installedApps;
               } else {
                  for (AndroidTVApp app : (ArrayList<AndroidTVApp>) this.androidTvApps) {
                     for (FavoriteApp favorite : (List<FavoriteApp>) favoriteItems) {
                        if (Objects.equals(app.getLink(), favorite.getId()) && Objects.equals(app.getName(), favorite.getName())) {
                           app.setFavorite(true);
                           this.favoriteApps.add(app);
                        }
                     }
                  }

                  collection = (Collection) this.androidTvApps;
               }

               this.allApps.addAll(collection);
            }
         }
      }

      AdManager adManager = AdManager.instance;
      // The labelled block lets the ad layout break out early and skip the plain layout that
      // follows.
      buildSections: {
         if (adManager != null) {
            if (ConnectionState.instance != null) {
               if (PrefKeys.instance != null) {
                  // An ad is inserted only for a free user, when a native ad is loaded and the
                  // remote config requires premium. Otherwise the plain layout below is used.
                  if (!AdManager.instance.getMAdList().isEmpty() && !PremiumHelper.isPremiumUser()) {
                     ConnectionState connectionState = ConnectionState.instance;
                     // Example with an ad: favourites [A, B, C, D] become [A, B, C, ad, D], and
                     // sections becomes the favourites header, that list, the all-apps header and
                     // all apps. With favourites [A], the ad goes first, giving [ad, A].
                     if (connectionState.getRequirePremium()) {
                        this.showFavoritesHeader.setValue(Boolean.TRUE);
                        // The ad goes to the top of a short list, else after the third item
                        if (!this.favoriteApps.isEmpty()) {
                           this.sections.add(favouriteString);
                           if (this.favoriteApps.size() < 3) {
                              this.favoriteApps.add(0, AdManager.instance.getMAdList().get(0));
                           } else {
                              this.favoriteApps.add(3, AdManager.instance.getMAdList().get(0));
                           }

                           this.sections.addAll(this.favoriteApps);
                        }

                        // The ad goes into only one group: all apps get it only when there are no
                        // favourites.
                        if (this.favoriteApps.isEmpty()) {
                           if (this.allApps.size() < 3) {
                              this.allApps.add(0, AdManager.instance.getMAdList().get(0));
                           } else {
                              this.allApps.add(3, AdManager.instance.getMAdList().get(0));
                           }
                        }

                        // A group of one item or fewer gets no header. With no favourites and no
                        // apps, the ad alone is added, so sections holds just the ad.
                        if (this.allApps.size() > 1) {
                           this.sections.add(allString);
                           this.sections.addAll(this.allApps);
                           break buildSections;
                        }

                        this.sections.addAll(this.allApps);
                        break buildSections;
                     }
                  }
               }
            }
         }

         // Plain layout: each group gets its header only when it has items, so an empty result
         // leaves sections empty.
         this.showFavoritesHeader.setValue(Boolean.FALSE);
         if (!this.favoriteApps.isEmpty()) {
            this.sections.add(favouriteString);
            this.sections.addAll(this.favoriteApps);
         }

         if (!this.allApps.isEmpty()) {
            this.sections.add(allString);
            this.sections.addAll(this.allApps);
         }
      }

      // With no device, isEmpty becomes true. On a tracked Samsung device, it follows whether the
      // installed-app list is empty.
      if (CastManager.device == null || CastManager.trackSamsungDevice()) {
         emptyState.setValue(CastManager.device == null ? Boolean.TRUE : Boolean.valueOf(SamsungRemoteCommands.installedApps.isEmpty()));
      }

      // loaded is set true on every completed build, even when sections is empty.
      this.loaded.setValue(Boolean.TRUE);
   }

   // The names the Apps tab's task (AppsUpdateTask) calls.

   /** loadApps. */
   public final void load(boolean forceReload) {
      loadApps(forceReload);
   }

   /** buildAppList. */
   public final void show() {
      buildAppList();
   }
}
