package ir.sellera.shahrinja.Models;

import java.io.Serializable;

/**
 * A province, as the settings reply lists them: its id and title.
 */
public class State implements Serializable {
    private long id;
    private String title;
}
