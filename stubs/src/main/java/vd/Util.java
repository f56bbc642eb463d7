package vd;

/**
 * ExoPlayer's Util as the shipped code names it (real name, obfuscated package and members;
 * ExoPlayer isn't served); see {@link n0_2}.
 */
public class Util extends n0_2 {

    protected Util() {
    }
}
