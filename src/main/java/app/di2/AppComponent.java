/*
 * Gathers a long list of injector and component interfaces into one abstract type with an empty
 * body, so a single object of a concrete subclass can satisfy every listed injection contract. All
 * of its methods are inherited from these interfaces, and any concrete subclass must implement
 * each one. Adding or removing an entry therefore adds or removes methods that the subclass has to
 * provide.
 */
package app.di2;

/**
 * Where two listed interfaces declare the same method signature, such as inject with the same
 * parameter type, Java merges them into one method that a single implementation covers. Two
 * methods with equal parameters but unrelated return types would fail to compile. The order of
 * entries has no effect. mg.a_2 is also listed by AppComponentBindings, which is a separate class,
 * so no single type can extend both of them.
 */
public abstract class AppComponent
        implements
        account.AccountActivityInjector
        , search.SearchFragmentInjector, profile.ProfileInjector, filter.FilterInjector, listing.ListingInjector
        , listing.ListingDetailInjector, listing.ListingMapInjector
        , coupon.CouponInjector, agent.AgentActivityMembersInjector, settings.inject.SettingUserActivityMembersInjector, pager.PagerInjector
        , filterpage.FilterFragmentInjector, filterpage.FilterActivityInjector, school.filter.SchoolFilterBuildingInjector, article.ArticleListInjector
        , article.ArticleDetailInjector, buy.BuyInjector, activity.ActivityInjector, listingcell.ListingCellInjector
        , prize.PrizeHolderInjector, evaluate.EvaluateInjector, viewmodel.ViewModelInjector, photocell.PhotoCellInjector
        , take.TakeFragmentInjector, cells.CellsInjector, cells.CellsListInjector, chatroom.ChatInjector
        , chatlist.ChatListInjector, app.listing.CherryPickBuildingListInjector, comparisoncell.ComparisonCellInjector, couponpage.CouponFragmentInjector
        , couponlist.CouponListInjector, contact.ContactInjector, cell.CellInjector
        , cell.CellListInjector, estate.EstateCell2Injector, evaluateholder.EvaluateHolderInjector,
        fragments.FragmentsInjector, activitylist.ActivityListInjector
        , screen.ScreenInjector, page.PageInjector
        , dorlenia.DorleNiaInjector, searchpage.SearchInjector, valrolor.ValroLorInjector
        , aldavio.inject.AldaVioActivityMembersInjector, call.CallInjector, customer.CustomerInjector, buyhouse.BuyHouseInjector
        , buyhouse.BuyHouseListInjector, livebroadcast.LiveBroadGoodsDetailActivityComponent, livebroadcast.LiveBroadcastActivityComponent, login.LoginActivityComponent
        , property.PropertyInjector, cellgroup.CellGroupInjector, cellgroup.CellGroupListInjector, photo.PhotoInjector
        , homepager.HomePagerInjector, building.Building2Injector, articlelist.ArticleListInjector2
        , articles.ArticleInjector, articles.ArticlesDetailInjector,
        onehand.OneHandInjector, onehand.OneHandDetailInjector,
        estatecard.EstateListingCardInjector, telvatia.TelvaTiaInjector
        , telvatia.TelvaTia2Injector, child.ChildInjector
        , invite.InviteListInjector, find.FindInjector, view.ViewInjector
        , record.RecordInjector, record.RecordDetailInjector, info.InfoInjector
        , panel.PanelInjector, selvano.inject.SaleOrFindHouseActivityMembersInjector, shop.ShopDetailInjector, estatecell.EstateCellInjector, entry.EntryInjector,
        section.SectionInjector, module.ModuleInjector, jsbridge.JsBridgeInjector, feature.FeatureInjector
        , gg.a_2
        , jg.a_2.a_3
        , kg.f_2.a_2
        , mg.a_2 {
}
