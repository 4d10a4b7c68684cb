package unnamed;

/**
 * Stands for io.reactivex.schedulers.Schedulers under its own name; a() = io() comes from bsj.
 */
public class Schedulers extends bsj {
}
