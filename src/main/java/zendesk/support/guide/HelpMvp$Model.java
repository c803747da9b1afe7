package zendesk.support.guide;

import java.util.List;

import sa.f_2;

import zendesk.support.SectionItem;

public interface HelpMvp$Model {

    /**
     * Void return: any loaded articles can only reach the caller through the callback argument.
     */
    void getArticles(List<Long> categoryIds, List<Long> sectionIds, String[] labelNames, f_2 callback);

    void getArticlesForSection(SectionItem sectionItem, String[] labelNames, f_2 callback);
}
