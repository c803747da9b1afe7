/*
 * Declares model operations that fetch articles by category, section and label filters, or for one
 * section item, answering through callbacks.
 */
package zendesk.support.guide;

import java.util.List;

import com.zendesk.service.ZendeskCallback;

import zendesk.support.SectionItem;

public interface HelpMvp$Model {

    void getArticles(List<Long> categoryIds, List<Long> sectionIds, String[] labelNames, ZendeskCallback callback);

    void getArticlesForSection(SectionItem sectionItem, String[] labelNames, ZendeskCallback callback);
}
