package zendesk.support.guide;

import java.util.List;

import sa.f_2;

public interface HelpCenterMvp$Model {

    /**
     * Returns nothing, so any search result can only reach the caller through the callback
     * argument.
     */
    void search(List<Long> categoryIds, List<Long> sectionIds, String query, String[] labelNames, f_2 callback);

    void getSettings(f_2 callback);
}
