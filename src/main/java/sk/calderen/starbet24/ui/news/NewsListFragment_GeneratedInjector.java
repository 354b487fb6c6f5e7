/*
 * Lets the dependency graph fill NewsListFragment's injected members through one method.
 */
package sk.calderen.starbet24.ui.news;

public interface NewsListFragment_GeneratedInjector {
  void injectNewsListFragment(NewsListFragment newsListFragment);
}
