/*
 * Registers two listener objects on a widget through its k method. The t1.b_2 listener's l passes
 * a_2.o(1, 1, 0.1f) to the widget's j. The g_2 listener's i records a press and passes a_2.o(1.1f,
 * 1.1f, 0.1f). Its c passes a_2.o(1, 1, 0.1f) only after such a press. addButtonEffect applies
 * this to an e_2 and addImageEffect to an s1.b_2.
 */
package app.game;

import q1.e_2;
import q1.f_2;
import q1.g_2;
import r1.a_2;

public class ButtonPressEffects {
	
	// basılınca büyüt, bırakınca eski boyuta döndür
	public void addButtonEffect(final e_2 button, final float squish) {
	    
		button.a0(1);
		// This is a one-element array because a local captured by an anonymous class must be
		// effectively final. The flag is shared only by i and c of the g_2 below.
		final boolean[] pressed = {false};
		button.k(new t1.b_2() {
			@Override
			public void l(f_2 touch, float x, float y) {
				
				button.j(a_2.o(1, 1, 0.1f));
				
			}
		});
		
	    button.k(new g_2() {

			@Override
			public void c(f_2 t, float x, float y, int p, q1.b_2 fromActor) {

				// c acts only after i has set the flag, and then clears it, so repeated c calls
				// with no new i do nothing.
				if (!pressed[0]) {
					return;
				}
				System.out.println("button ee : 3");
				button.j(a_2.o(1, 1, 0.1f));
				
				pressed[0] = false;
			}

			@Override
			public boolean i(f_2 t, float x, float y, int p, int b) {
				System.out.println("button ee : 0");
				pressed[0] = true;
				button.j(a_2.o(1.1f, 1.1f, 0.1f));
				return false;
			}

			@Override
			public void k(f_2 t, float x, float y, int p, int b) {
				System.out.println("button ee : 1");
			}
			
	    });
		
	    
	    
	}
	public void addImageEffect(final s1.b_2 sprite, final float squish) {
	    
		sprite.a0(1);
		
		sprite.k(new t1.b_2() {
			@Override
			public void l(f_2 touch, float x, float y) {
				
				sprite.j(a_2.o(1, 1, 0.1f));
				
			}
		});

		// Same rules as addButtonEffect, applied to an s1.b_2 instead of an e_2.
		final boolean[] pressed = {false};
	    sprite.k(new g_2() {

			@Override
			public void c(f_2 t, float x, float y, int p, q1.b_2 fromActor) {

				if (!pressed[0]) {
					return;
				}
				System.out.println("button ee : 3");
				sprite.j(a_2.o(1, 1, 0.1f));
				
				pressed[0] = false;
			}

			@Override
			public boolean i(f_2 t, float x, float y, int p, int b) {
				System.out.println("button ee : 0");
				pressed[0] = true;
				sprite.j(a_2.o(1.1f, 1.1f, 0.1f));
				return false;
			}

			@Override
			public void k(f_2 t, float x, float y, int p, int b) {
				System.out.println("button ee : 1");
			}
			
	    });

	}
}
