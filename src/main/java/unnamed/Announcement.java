/*
 * Value of one announcement: its id, title and publication date.
 */
package unnamed;

import java.util.Date;

/**
 * A university announcement.
 */
public final class Announcement {

    private long id;

    private String title;

    private Date publishedDate;
}
