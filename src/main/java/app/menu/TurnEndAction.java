/*
 * First step after the boneyard action for a stuck robot: deals the robot one random tile, then
 * passes NextStageAction to c0_2.c with 1.0F, carrying the same passed and retry flags.
 */
package app.menu;

import u1.c0_2;

class TurnEndAction implements Runnable
{
	final BoardScreen board;
	final boolean passed;
	final boolean retry;

	TurnEndAction( final BoardScreen boardScreen, final boolean passedFlag, final boolean retryFlag )
	{
		board = boardScreen;
		passed = passedFlag;
		retry = retryFlag;
	}

	@Override
	public void run()
	{
		board.statusLabel.m();
		board.statusLabel.j( r1.a_2.q( r1.a_2.c( 0.0F, 1.0F ) ) );
		board.dealRobotTile();
		c0_2.c( new NextStageAction( this ), 1.0F );
	}
}
