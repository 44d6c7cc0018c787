package unnamed;

/** The text a text delegate lays out. */
public interface Transport {
}
