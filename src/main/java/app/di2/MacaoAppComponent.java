/*
 * Resolves dependencies by reflection at run time. MacaoApp and each injected activity, fragment
 * or view model asks a Scope, which checks its chain of own instances, then the cached module
 * results, and otherwise builds the class from a constructor whose parameters are filled the same
 * way. Builder makes the root with the Application, retained levels lead to activity levels,
 * activity levels lead to fragment levels, and the view model factory hangs its levels off the
 * root. Each level is a dynamic proxy dispatched by method name, and the module list, interface
 * list and singletons map are shared by all levels.
 */
package app.di2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.cyrotor.centalinemacau.MacaoApp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The app's component, written by hand where Dagger would generate it for the Hilt entry points.
 * The singleton level hands out what the app.di modules provide (one instance each) and builds
 * any other class through its @Inject constructor, or its only public one. Each activity, fragment
 * and view model gets a child level that adds that activity or fragment, or the view model's
 * SavedStateHandle. A child is a proxy of Hilt's entry points and of the members injectors that the
 * Hilt_* classes cast their component to (INJECTORS): any one-argument injector method sets the
 * @Inject fields of the instance it is given.
 */
public final class MacaoAppComponent extends AppComponentBase {

    /** The members injectors that the Hilt_* classes cast to; a name not (yet) built is skipped. */
    private static final String[] INJECTORS = {
            "activitylist.EventFragment_GeneratedInjector",
            "activitylist.EventListActivity_GeneratedInjector",
            "agent.AgentActivity_GeneratedInjector",
            "agent.AgentListActivityInjector",
            "agentdetail.ActivityMembersInjector",
            "agentinteractiondetail.AldaVioDetailActivityMembersInjector",
            "aldavio.inject.AldaVioActivityMembersInjector",
            "aldavio.inject.AldaVioFragmentMembersInjector",
            "app.article.OneHandActivityComponent",
            "app.article.OneHandListComponent",
            "app.article.OneHandActivity1Component",
            "app.building3.BuildingListInjector",
            "app.chat2.ChatFragmentInjector",
            "app.dorlenia.HistoryFragmentComponent",
            "app.estate.list.FavoriteAgentComponent",
            "app.estate.list.FavoriteListComponent",
            "app.home.HomeTabFragmentComponent",
            "app.invite.MyExtensionActivityInjector",
            "app.listing.CherryPickBuildingListInjector",
            "app.onehand.cell.OneHandDetailActivityInjector",
            "app.onehand.cell.OneHandDetailActivity1Injector",
            "app.ui.cell.EventDetailComponent",
            "article.ArticleDetailInjector",
            "article.ArticleListInjector",
            "buildingdetail.BuildingDetailActivity_GeneratedInjector",
            "buildingdetail.PrivateBuildingDetailActivityInjector",
            "buildinglist.BuildingListActivity_GeneratedInjector",
            "buyhouse.CustomerInteractionDetailActivityMembersInjector",
            "buyhouse.CustomerInteractionFavoriteFragmentMembersInjector",
            "buyhouse.CustomerLookFragmentMembersInjector",
            "buyhouse.SynchronizationAAddActivityMembersInjector",
            "centa.CentaActivity_GeneratedInjector",
            "centa.CentaArticleFragment_GeneratedInjector",
            "chat.ChatFragment_GeneratedInjector",
            "chatdetail.ChatInjector",
            "chatimage.IMImageBrowserInjector",
            "comments.CommentsListActivity_GeneratedInjector",
            "comparison.ComparisonInjector",
            "coupon.CouponInjector",
            "coupondetail.CouponDetailFragmentInjector",
            "coupondetails.CouponDetailsInjector",
            "customer.CustomerInteractionActivityMembersInjector",
            "di.ShareChangeImageDialogComponent",
            "di.ShareChangeImageOneHandComponent",
            "di.ShareChangeImageShopComponent",
            "di.WxShareBottomComponent",
            "di.WxShareShowImageBuildingComponent",
            "di.WxShareShowImageShopComponent",
            "di.WxShareShowImageOneHandComponent",
            "di.WxShareShowImageParkingComponent",
            "dorlenia.DorleNiaComponent",
            "dorlenia.HistoryActivityComponent",
            "dorlenia.DorleNiaFragmentComponent",
            "estate.EstateBookListActivity_GeneratedInjector",
            "estate.EstateBookListFragment_GeneratedInjector",
            "estate.cell.ShopsDetailActivityInjector",
            "estate.listing.card.ParkingListComponent",
            "estate360.Estate360ListInjector",
            "estate360.Estate360DetailInjector",
            "estatebookdetail.EstateDynamicActivityInjector",
            "estatebookdetail.EstateUnitPictureActivityInjector",
            "estatebookdetail.FloorPlanActivityInjector",
            "evaluation.EvaluationApplyFragmentInjector",
            "evaluation.EvaluationActivityInjector",
            "evaluation.EvaluationRecordFragmentInjector",
            "exam.AgentExamActivity_GeneratedInjector",
            "exam.ExamResultActivity_GeneratedInjector",
            "feedback.FeedbackActivityInjector",
            "filter.MenuTypeMoreComponent",
            "filter.MenuTypeMoreMultiSelectComponent",
            "filter.MenuTypeMultiSelectComponent",
            "filter.MenuTypeMultiSelectSimpleComponent",
            "filter.MenuTypeMultipleChoiceComponent",
            "fragments.DistrictMenuFragmentInjector",
            "fragments.DistrictMenuFragment_GeneratedInjector",
            "fragments.EstateBookDetailActivity_GeneratedInjector",
            "fragments.EstateBookDetailInjector",
            "fullscreen.FullScreenActivityInjector",
            "homebottom.HomeLatestFragmentComponent",
            "homebottom.HomePriceCutFragmentComponent",
            "homebottom.HomeRecommendFragmentComponent",
            "homefragments.HomeFragmentComponent",
            "homefragments.NewHomeFragmentComponent",
            "housing.PrivateDomainHousingActivityMembersInjector",
            "imagebrowser.ImageAndVideoBrowserActivityInjector",
            "imagebrowser.ImageBrowserActivity_GeneratedInjector",
            "livebroadcast.LiveBroadGoodsDetailActivity_GeneratedInjector",
            "livebroadcast.LiveBroadcastActivity_GeneratedInjector",
            "livebroadcastfragment.BriefIntroductionFragment_GeneratedInjector",
            "livebroadcastfragment.DocumentFragment_GeneratedInjector",
            "livebroadcastfragment.GoodsListFragment_GeneratedInjector",
            "livebroadcastfragment.LiveChatFragment_GeneratedInjector",
            "login.BindingPhoneFragment_GeneratedInjector",
            "login.LoginActivity_GeneratedInjector",
            "login.LoginAgentFragment_GeneratedInjector",
            "login.LoginUserFragment_GeneratedInjector",
            "lookdetail.FeedBackRecordComponent",
            "lookdetail.LookPropertyDetailComponent",
            "looknotes.MyPhotoComponent",
            "main.MainComponent",
            "map.MapToFindRoomComponent",
            "moactivity.MoActivityActivityInjector",
            "mycoupon.MyCouponFragmentInjector",
            "mycoupon.MyCouponInjector",
            "news.ArticleDetailComponent",
            "news.ArticleListComponent",
            "notification.SystemNotificationListActivityInjector",
            "notificationdetail.SystemNotificationDetailActivityInjector",
            "notificationdetail.TodoDetailActivityInjector",
            "personal.PersonalFragmentComponent",
            "personal.UnregisterAccountComponent",
            "personal.UserPhoneModifyComponent",
            "posterad.PosterAdDialogFragmentInjector",
            "property.MyPropertyFragmentMembersInjector",
            "property.PropertyActivityMembersInjector",
            "property.PropertyDetailsActivityMembersInjector",
            "school.SchoolHomeActivityInjector",
            "school.ProprietarySchoolActivityInjector",
            "school.SchoolDetailsActivityMembersInjector",
            "school.SchoolHomeTabActivityMembersInjector",
            "school.SchoolTabFragmentMembersInjector",
            "school.filter.SchoolFilterBuildingInjector",
            "search2.BuildingSearchActivityMembersInjector",
            "selvano.inject.FindHouseFragmentMembersInjector",
            "selvano.inject.SaleOnLinePlayFragmentMembersInjector",
            "selvano.inject.SaleOrFindHouseActivityMembersInjector",
            "settings.inject.SettingAgentActivityMembersInjector",
            "settings.inject.SettingUserActivityMembersInjector",
            "share.ShareChangeImageBottomDialogInjector",
            "shop.detail.ShopsListActivityMembersInjector",
            "shortage.ShortageRegistrationActivityMembersInjector",
            "take360.Take360ActivityMembersInjector",
            "transactioninjectors.TransactionActivityComponent",
            "update.UpdateActivityInjector",
            "v9.SettingAgentActivityComponent",
            "v9.SettingUserActivityComponent",
            "valrolor.InformationPlatformListActivityMembersInjector",
            "video.VideoFullScreenActivityInjector",
            "voteinjectors.VoteResultActivityComponent",
            "webinjectors.WebActivityComponent",
            "widgetinjectors.AddWeiXinDialogComponent",
            "widgetinjectors.AgentScanDialogFragmentComponent",
            "widgetinjectors.BuildingOffShelveFragmentComponent",
            "widgetinjectors.ComplaintBottomDialogComponent",
            "widgetinjectors.LookPropertyNotesDialogComponent",
            "widgetinjectors.OneHandShareDialogFragmentComponent",
            "widgetinjectors.PayBottomSheetFragmentComponent",
            "widgetinjectors.SaveImageToAlbumDialogFragmentComponent",
            "widgetinjectors.WeChatDialogFragmentComponent",
    };

    /** The module objects whose provide* methods bind their return types. */
    private static final String[] MODULES = {"app.di.NetworkModule", "app.di.DatabaseModule"};

    /** Every view model is built here, so the key set holds every name. */
    private static final Set<String> VIEW_MODEL_KEYS = new AbstractSet<String>() {
        // Only membership answers yes: contains is true for every key, while iteration and size
        // see an empty set, so code that loops over the keys finds none.
        @Override
        public boolean contains(Object key) {
            return true;
        }

        @Override
        public Iterator<String> iterator() {
            return Collections.emptyIterator();
        }

        @Override
        public int size() {
            return 0;
        }
    };

    /**
     * Filled once by childInterfaces() and reused for every proxy; it is volatile so an array
     * written by one thread is seen by others.
     */
    private static volatile Class<?>[] childInterfaces;

    /**
     * Comes from the Builder and is handed out for Context lookups and to the view model factory.
     */
    private final Application application;
    /**
     * This is the root of every scope chain; its instance is the application, and activity and
     * view model levels use it as their parent.
     */
    private final Scope singletonScope;
    /**
     * Caches module-provided objects by requested type, so each provide method runs at most once
     * per type for the whole component; Scope.get guards it by synchronizing on the map itself.
     */
    private final Map<Class<?>, Object> singletons = new HashMap<>();

    /**
     * Reached only through Builder.build, the one place where the Application is obtained.
     */
    private MacaoAppComponent(Application application) {
        this.application = application;
        this.singletonScope = new Scope(null, application);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationModule;

        /**
         * build reads the module set here; if this was never called, build passes null to the
         * provide-application factory.
         */
        public Builder applicationModule(ApplicationContextModule applicationModule) {
            this.applicationModule = applicationModule;
            return this;
        }

        public MacaoAppComponent build() {
            return new MacaoAppComponent(
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
        }
    }

    @Override
    public void inject(MacaoApp macaoApp) {
        // The application is injected at the root, so its fields can only resolve to the
        // application itself, module results or new instances.
        singletonScope.injectMembers(macaoApp);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The method reference serves as the builder, so every build() call makes a new
        // RetainedComponent with its own lifecycle.
        return RetainedComponent::new;
    }

    /** The level kept across an activity's configuration changes; it builds the activity level. */
    private final class RetainedComponent extends AppEntryPointBase {
        /**
         * There is one lifecycle object per retained level, and it is returned unchanged for as
         * long as that level lives.
         */
        private final ActivityRetainedLifecycle lifecycle =
                ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call returns a new builder; the activity set on it becomes the instance of a
            // level under the root, so that activity's fragments can resolve it by type.
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    // Without a call to activity(), the level holds null, and type lookups never
                    // match it because isInstance(null) is false.
                    return (ActivityComponent) new Scope(singletonScope, activity).component();
                }
            };
        }
    }

    /**
     * Module objects are loaded on first use and shared by all scopes; a module class that cannot
     * be found is left out rather than failing.
     */
    private static volatile List<Object> modules;

    private static List<Object> modules() {
        if (modules == null) {
            List<Object> objects = new ArrayList<>();
            for (String name : MODULES) {
                try {
                    // Reads the public static INSTANCE field, as a Kotlin object declaration
                    // exposes it; any other reflection failure is rethrown as
                    // IllegalStateException.
                    objects.add(Class.forName(name).getField("INSTANCE").get(null));
                } catch (ClassNotFoundException notBuilt) {
                    // Not in the build yet.
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Published only when complete, so readers of the volatile field never see a
            // half-filled list.
            modules = objects;
        }
        return modules;
    }

    /** The interfaces of a child level: Hilt's entry points and the members injectors built. */
    private static Class<?>[] childInterfaces() {
        if (childInterfaces == null) {
            // The fixed Hilt interfaces come first, so every level can act as an activity,
            // fragment or view model component whatever it was built for.
            List<Class<?>> interfaces = new ArrayList<>(List.of(
                    GeneratedComponent.class, ActivityComponent.class, FragmentComponent.class,
                    ViewModelComponent.class,
                    FragmentComponentManager.FragmentComponentBuilderEntryPoint.class,
                    DefaultViewModelFactories.ActivityEntryPoint.class,
                    DefaultViewModelFactories.FragmentEntryPoint.class,
                    HiltViewModelFactory.ViewModelFactoriesEntryPoint.class));
            for (String name : INJECTORS) {
                try {
                    // Classes are loaded without initialization, and a class that is not an
                    // interface is passed over because Proxy accepts only interfaces.
                    Class<?> injector = Class.forName(name, false, MacaoAppComponent.class.getClassLoader());
                    if (injector.isInterface()) {
                        interfaces.add(injector);
                    }
                } catch (ClassNotFoundException notBuilt) {
                    // Its screen is not in the build.
                }
            }
            // If no INJECTORS name resolves, the array holds just the fixed entry points.
            childInterfaces = interfaces.toArray(new Class<?>[0]);
        }
        return childInterfaces;
    }

    /** One level of the graph: its own instance (application, activity, fragment or handle). */
    final class Scope {
        private final Scope parent;
        private final Object instance;

        Scope(Scope parent, Object instance) {
            this.parent = parent;
            this.instance = instance;
        }

        /** The proxy that Hilt's managers and the Hilt_* classes take for this level's component. */
        Object component() {
            // Each call makes a new proxy over every child interface, with all calls handled by
            // one handler bound to this Scope.
            return Proxy.newProxyInstance(MacaoAppComponent.class.getClassLoader(), childInterfaces(),
                    (proxy, method, args) -> {
                        // Dispatch uses the method name only, so any interface method with one of
                        // these names gets the same answer whatever interface declared it.
                        switch (method.getName()) {
                            case "fragmentComponentBuilder":
                                // Every level hands out a fragment builder, and a fragment built
                                // from a fragment level nests under that level.
                                return fragmentComponentBuilder();
                            case "getHiltInternalFactoryFactory":
                                // The factory receives the application, a key set that contains
                                // every name, and a builder whose levels hang from the root.
                                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                                        application, VIEW_MODEL_KEYS, viewModelComponentBuilder());
                            case "getHiltViewModelMap":
                                // A fresh map is made per call; lookups build view models on
                                // demand, while listing the map shows no entries.
                                return viewModelMap();
                            case "equals":
                                // Identity equality and hash keep the proxy usable as a map key
                                // without reaching the injector branch, which would otherwise take
                                // equals' single argument as an injection target.
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "toString":
                                return "MacaoAppComponent level of " + instance;
                            default:
                                // A one-argument member method such as an inject call fills that
                                // argument's @Inject fields from this level and returns null; a
                                // method with no arguments or several throws.
                                if (args != null && args.length == 1) {
                                    injectMembers(args[0]);
                                    return null;
                                }
                                throw new UnsupportedOperationException(method.toString());
                        }
                    });
        }

        /**
         * Each call makes a new builder, and its build() gives a child Scope whose parent is the
         * level that created the builder.
         */
        private FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return (FragmentComponent) new Scope(Scope.this, fragment).component();
                }
            };
        }

        /** View models live beside the activity, so their level hangs from the singleton one. */
        private ViewModelComponentBuilder viewModelComponentBuilder() {
            return new ViewModelComponentBuilder() {
                private SavedStateHandle handle;

                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    this.handle = handle;
                    return this;
                }

                @Override
                public ViewModelComponent build() {
                    // Because the parent is the root, lookups from a view model see the
                    // SavedStateHandle and the application but never an activity or fragment.
                    return (ViewModelComponent) new Scope(singletonScope, handle).component();
                }
            };
        }

        private Map<String, Provider<ViewModel>> viewModelMap() {
            return new AbstractMap<String, Provider<ViewModel>>() {
                @Override
                public Provider<ViewModel> get(Object className) {
                    // The provider defers the work: each get() call loads the class by name and
                    // builds a new, uncached view model on the level whose proxy was asked, so the
                    // constructor can take that level's SavedStateHandle; an unknown name becomes
                    // IllegalStateException.
                    return () -> {
                        try {
                            return (ViewModel) create(Class.forName((String) className));
                        } catch (ClassNotFoundException e) {
                            throw new IllegalStateException(e);
                        }
                    };
                }

                @Override
                public Set<Entry<String, Provider<ViewModel>>> entrySet() {
                    // containsKey, size and iteration all rely on this empty set, so only the
                    // overridden get finds anything.
                    return Collections.emptySet();
                }
            };
        }

        /** Sets every @Inject field of the instance, its superclasses' included. */
        void injectMembers(Object target) {
            // Starts at the runtime class and climbs until getSuperclass returns null, setting
            // each declaring class's fields separately, so same-named fields in a subclass and its
            // parent are both filled.
            for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class) && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        try {
                            // The field's raw declared type is the lookup key, so generic
                            // arguments play no part; a Provider<T> field, for example, is looked
                            // up as Provider.
                            field.set(target, get(field.getType()));
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }

        /**
         * The instance of a type: a plain Context is the application; else this level's or an
         * outer level's own instance, a module's binding, or a new instance of the class.
         */
        Object get(Class<?> type) {
            // Checked first, so a Context field gets the application even in an activity level,
            // where the activity is also a Context.
            if (type == Context.class) {
                return application;
            }
            // For example, a fragment level asked for Activity finds no match in the fragment,
            // finds it in the parent activity level and returns that activity; asked for
            // Application, the walk ends at the root.
            for (Scope scope = this; scope != null; scope = scope.parent) {
                if (type.isInstance(scope.instance)) {
                    return scope.instance;
                }
            }
            // The lock is held while a provide method runs and resolves its own parameters, so
            // provided objects are created one at a time, and the same thread can re-enter the
            // lock for nested lookups.
            synchronized (singletons) {
                if (singletons.containsKey(type)) {
                    return singletons.get(type);
                }
                for (Object module : modules()) {
                    for (Method method : module.getClass().getMethods()) {
                        // Only an exact return-type match counts, and the first module and method
                        // found win; a request for a supertype of a provided type falls through to
                        // create.
                        if (method.getReturnType() == type && method.getName().startsWith("provide")) {
                            Object provided = invoke(method, module);
                            // A provided result, even null, is cached for the type from then on,
                            // because the check uses containsKey rather than the value.
                            singletons.put(type, provided);
                            return provided;
                        }
                    }
                }
            }
            // Anything not otherwise bound is built afresh on every request and never cached.
            return create(type);
        }

        /** Builds the class through its @Inject constructor, or its only public one. */
        Object create(Class<?> type) {
            Constructor<?> chosen = null;
            List<Constructor<?>> constructors = new ArrayList<>();
            for (Constructor<?> constructor : type.getConstructors()) {
                // Kotlin's default-argument constructors are synthetic and not the class's own.
                if (!constructor.isSynthetic()) {
                    constructors.add(constructor);
                }
                // An @Inject constructor wins even when others are public; if several are
                // annotated, the last one returned by getConstructors is used, and that order is
                // not fixed.
                if (constructor.isAnnotationPresent(Inject.class)) {
                    chosen = constructor;
                }
            }
            // Without @Inject, the class needs exactly one public non-synthetic constructor, so an
            // interface or a class with zero or two public constructors ends in the exception
            // below.
            if (chosen == null && constructors.size() == 1) {
                chosen = constructors.get(0);
            }
            if (chosen == null) {
                throw new IllegalStateException("No binding for " + type.getName());
            }
            try {
                // Each parameter is resolved through get on this same level, so building a
                // constructor's arguments runs through the whole lookup order again.
                return chosen.newInstance(arguments(chosen.getParameterTypes()));
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // The constructor's own exception is kept as the cause, and the class name in the
                // message shows which build failed.
                throw new IllegalStateException("Building " + type.getName(), e.getCause());
            }
        }

        private Object invoke(Method method, Object module) {
            try {
                // Module methods get their parameters from the level that first asked for the
                // provided type.
                return method.invoke(module, arguments(method.getParameterTypes()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Calling " + method, e.getCause());
            }
        }

        private Object[] arguments(Class<?>[] types) {
            Object[] arguments = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                arguments[i] = get(types[i]);
            }
            return arguments;
        }
    }
}
