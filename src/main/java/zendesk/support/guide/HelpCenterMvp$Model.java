/*
 * Declares two model operations, a filtered search and a settings fetch, each answering through a
 * ZendeskCallback.
 */
package zendesk.support.guide;

import java.util.List;

import com.zendesk.service.ZendeskCallback;

public interface HelpCenterMvp$Model {

    void search(List<Long> categoryIds, List<Long> sectionIds, String query, String[] labelNames, ZendeskCallback callback);

    void getSettings(ZendeskCallback callback);
}
