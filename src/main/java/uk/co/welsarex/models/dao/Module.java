package uk.co.welsarex.models.dao;

/**
 * Entity mapped to table "MODULE".
 */
public class Module {

    /**
     * Null until the row is inserted; the DAO then sets it to the new row id.
     */
    private Long id;

    public Module() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
