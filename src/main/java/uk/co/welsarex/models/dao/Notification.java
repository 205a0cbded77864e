/*
 * Plain data holder for one notification row, which NotificationDao reads and writes field by
 * field in the order id, title, message, created, isNew, userId.
 */
package uk.co.welsarex.models.dao;

/**
 * Entity mapped to table "NOTIFICATION".
 */
public class Notification {

    private Long id;
    private String title;
    private String message;
    private Long created;
    /**
     * isNew is a primitive, so it defaults to false and is stored as 1 or 0 in a NOT NULL column,
     * while the Long and String fields may be null and map to NULL.
     */
    private boolean isNew;
    private Long userId;

    public Notification() {
    }

    /**
     * NotificationDao.readEntity passes cursor columns to this constructor by position, so its
     * argument order must match the column order.
     */
    public Notification(Long id, String title, String message, Long created, boolean isNew, Long userId) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.created = created;
        this.isNew = isNew;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

}
