/*
 * Collects a second list of injector and component interfaces, many named for fragments, into one
 * empty abstract type, so one object of a concrete subclass can serve each of these injection
 * contracts.
 */
package app.di2;

/**
 * Every method here is inherited, so any concrete subclass must implement all of them, including
 * ChatFragmentInjector.inject, which takes a ChatFragment. Methods with matching signatures from
 * different interfaces collapse into one, which a single implementation satisfies. The list order
 * means nothing to the compiler. Removing an entry takes away an inject method that some caller
 * may still reach through that interface type.
 */
public abstract class AppComponentBindings
        implements intro.IntroFragmentInjector, pager.PagerFragmentInjector, filterpage.FilterPageFragmentInjector
        , overview.OverviewFragmentInjector, summary.SummaryFragmentInjector, take.TakePageFragmentInjector, app.chat2.ChatFragmentInjector
        , couponlist.CouponListFragmentInjector, estate.EstateFragmentInjector, fragments.FragmentsTabInjector
        , activitylist.ActivityListFragmentInjector, page.PageFragmentInjector
        , menu.MenuFragmentInjector, menu.MenuPageInjector, menu.MenuTabInjector
        , menu.MenuTypeMultiSelectSimpleComponent, menu.MenuTypeMultipleChoiceComponent
        , dorlenia.DorleNiaFragmentInjector, newhome.NewHomeListInjector, newhome.NewHomeFragmentComponent
        , app.home.HomeTabFragmentComponent, recommend.RecommendListInjector, recommend.RecommendPageInjector, recommend.HomeRecommendFragmentComponent
        , interaction.InteractionFragmentInjector, buyhouse.BuyHouseFragmentInjector, buyhouse.BuyHouseDetailInjector
        , live.LiveFragmentInjector, live.LivePageInjector, live.GoodsListFragmentComponent, live.LiveChatFragmentComponent
        , login.LoginFragmentInjector, login.LoginPageInjector, login.LoginTabInjector, property.PropertyFragmentInjector
        , articlelist.ArticleListFragmentInjector, articles.ArticlesFragmentInjector, telvatia.TelvaTiaFragmentInjector
        , child.ChildFragmentInjector, child.ChildPageInjector
        , selvano.inject.FindHouseFragmentMembersInjector, selvano.inject.SaleOnLinePlayFragmentMembersInjector
        , decor.UiDecorFragmentInjector, decor.UiDecorListInjector, decor.UiDecorItemInjector
        , decor.UiDecorPageInjector, decor.UiDecorBannerInjector, decor.UiDecorTabInjector
        , decor.UiDecorSheetInjector, decor.UiDecorDialogInjector, decor.UiDecorSwitchInjector
        , widget.WidgetFragmentInjector, widget.WidgetListInjector, widget.WidgetItemInjector, widget.WidgetPageInjector
        , widget.WidgetTabInjector, widget.WidgetPanelInjector, widget.WidgetSheetInjector, widget.WidgetDialogInjector
        , gg.c_2, jg.a_2.b_2, mg.a_2 {
}
