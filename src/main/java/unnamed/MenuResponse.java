package unnamed;

import java.util.List;

/**
 * The names of the menu entries open to the student.
 */
public final class MenuResponse {

    private List<String> menus;
}
