package unnamed;

/**
 * One saved GIF: its row id and the path of its file.
 */
public class Record {
    private Long id;
    private String path;

    public Record(Long id, String path) {
        this.id = id;
        this.path = path;
    }

    public Long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
