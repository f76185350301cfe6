/**
 * Holds three public ints; Copy overwrites all three from another triple and returns this for
 * chaining.
 */
public class IntTriple {
	public int e=0, f=0, l=0;
	public IntTriple Copy( IntTriple it ) {
		this.e = it.e;
		this.f = it.f;
		this.l = it.l;
		return this;
	}
}
