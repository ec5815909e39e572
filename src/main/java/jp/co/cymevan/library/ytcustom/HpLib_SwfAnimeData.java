/*
 * Parses a packed big-endian animation buffer into object, action and per-frame layer tables,
 * holds the images those objects point to, and draws one frame by composing 2D transforms. The
 * tables come from SetAnimeData, and images are set either from a name list by load or directly by
 * SetImages; both must be in place before drawing. DrawAnimeImage turns an action number and local
 * time into a frame, builds each filled layer's transform with optional rotation and alpha, and
 * hands it to DrawObject, which walks a set's children, recursing into nested sets and drawing
 * images as four transformed corners. The fields scale, rotate and animeFlip are settings read
 * during every draw, and lastDRectX/lastDRectY are written back by it.
 */
package jp.co.cymevan.library.ytcustom;

/*
 * 		SWF互換アニメーションデータ
 *
 */
public class HpLib_SwfAnimeData {


	/**
	 * Multiplies every final corner coordinate after both transform levels and before flipping,
	 * around the point (x - offX, y - offY); 2.0 doubles both the image size and the parts'
	 * offsets from that point.
	 */
	public float scale = 1.0f;

	/**
	 * Angle in degrees; when nonzero it becomes a rotation applied after each layer's own
	 * transform, so the layer's offset rotates as well.
	 */
	public float rotate = 0.0f;

	//	最後に描画した画像の先頭頂点の座標
	public float lastDRectX;
	public float lastDRectY;

	/**
	 * Indexed by the one-byte image number of kind-0 objects; sized by setImageNumber.
	 */
	public HpLib_Image[] image;

	private HpLib_GSystem gSys;

	public HpLib_SwfAnimeData(HpLib_GSystem setgSys) {
		gSys = setgSys;
		scale = 1.0f;
		animeFlip = 0;
		rotate = 0.0f;
	}

	/**
	 * Images go back through gSys first, then the array and the parsed tables are dropped; drawing
	 * afterwards needs new images and data.
	 */
	public void freeData() {
		freeImage();
		image = null;
		freeAnime();
	}

	public void SetImages(HpLib_Image[] _img ) {
		// setImageNumber releases earlier images before allocating, and SetImage does no bounds
		// check, so an index at or past the count given to setImageNumber throws
		// ArrayIndexOutOfBoundsException.
		setImageNumber(_img.length);
		for(int i = 0;i < _img.length; ++ i) { SetImage(_img[i], i); }
	}
	public void setImageNumber(int _mIN) {
		freeImage();
		maxImageNumber 	= _mIN;
		image 			= new HpLib_Image[_mIN];
	}

	//		イメージをセット
	public void SetImage(HpLib_Image _img,int inum) { image[inum] = _img; }

	//		画像の後始末
	private int maxImageNumber 	= 0;
	public void freeImage() {
		if (image != null) {
			// Bounded by maxImageNumber, which setImageNumber keeps equal to image.length; nulling
			// each slot stops a second call from passing the same image to gSys.freeImage again.
			for(int i = 0;i < maxImageNumber;i ++) {
				if (image[i] != null) {
					gSys.freeImage(image[i]);
					image[i] = null;
				}
			}
		}
	}


	//		読み込み
	public void load(HpLib_GSystem gSys, int saniResNumber,
			int saniNumber,int imageResNumber,int imageNumber,int tempResNumber) {
		load(this,  gSys,  saniResNumber,
				 saniNumber, imageResNumber, imageNumber, tempResNumber);
	}
	/**
	 * The animation bytes start at resourcePos[saniResNumber][saniNumber][0] inside
	 * resourceData[saniResNumber]; tempResNumber is freed only after both buffers have been read.
	 */
	private static void load(HpLib_SwfAnimeData aobj, HpLib_GSystem gSys, int saniResNumber,
			int saniNumber,int imageResNumber,int imageNumber,int tempResNumber) {
		//			アニメーションデータの読み込み
		aobj.SetAnimeData( gSys.resourceData[saniResNumber] , gSys.resourcePos[saniResNumber][saniNumber][0] );

		//			イメージの読み込み
			//				イメージリストデータを取得
		byte[] listDataBuffer = gSys.getResourceDataBuffer( imageResNumber , imageNumber );
		loadResIDImage( aobj , gSys , listDataBuffer );

		//		リソースの後始末
		gSys.resFree(tempResNumber);
	}
	private static void loadResIDImage( HpLib_SwfAnimeData aobj, HpLib_GSystem gSys , byte[] listDataBuffer ) {
		int readPos	= 0;
		// Holds at most 100 names; a longer list throws ArrayIndexOutOfBoundsException on the
		// 101st.
		String[] fileName	= new String[100];
		int fnum = 0;
		// Reads at least one name before checking the end; each name advances readPos by its
		// length plus two bytes, e.g. "a.png" moves from 0 to 7, and the loop stops once readPos
		// reaches the buffer length.
		while( true ) {
			fileName[fnum]	= HpLib_GSystem.ConnectReadString(	listDataBuffer , readPos );
			readPos	+= fileName[fnum].length() + 2;
			fnum	+= 1;
			if( readPos >= listDataBuffer.length ) { break; }
		}
		// Images are created in list order, so a kind-0 object's image number indexes this name
		// list.
		aobj.setImageNumber( fnum );
		for( int i = 0 ; i < fnum ; ++ i ) {
			aobj.SetImage( gSys.createResIDImage( fileName[i] ) , i );
		}
	}



	//		読み込み
	public void load(HpLib_GSystem gSys, String  sanFileName,String apngFileName,int tempResNumber) {
		load(this,  gSys,  sanFileName, apngFileName, tempResNumber);
	}

	/**
	 * Both buffers are read by file name, the animation data from offset 0.
	 */
	private static void load(HpLib_SwfAnimeData aobj,HpLib_GSystem gSys, String sanFileName,String apngFileName,int tempResNumber) {
		//			アニメーションデータの読み込み
		aobj.SetAnimeData( gSys.getLoadResourceBuffer(sanFileName) , 0 );

		//			イメージの読み込み
			//				イメージリストデータを取得
			byte[] listDataBuffer = gSys.getLoadResourceBuffer(apngFileName);
			loadResIDImage(aobj,gSys, listDataBuffer);

	}


	//		各種情報保持数
	private int	objectNumber;
	/**
	 * Number of frames in the layer table; each frame has layerNumber slots.
	 */
	private int	fDataNumber;
	private int	layerNumber;

	//		Objectオプションバッファ
	private int	[] objectKind;			//	０：イメージ　１：セット	１
	private int	[] objectImage;			//	イメージ番号	１
	private int	[][] objectRect;	//	変形矩形　０：左　１：上		８
	//												２：右　３：下
	private int	[] objectSetNumber;		//	セット数		２
	private int	[][] objectObject;		//	セットするオブジェクト	２＊セット数
	private int	[][][] objectPos;		//	座標			４＊セット数
	private double	[][][] objectScale;		//	拡大縮小		８＊セット数
	private double	[][][] objectSkew;		//	変形			８＊セット数
	private short	[][] objectAlpha;		//	透過			１＊セット数

	private int[] actionPos;			//	アクションの配置フレーム			2
	public short[] animeLoop;			//	アクションの継続フレーム数
	/**
	 * Indexed [frame][layer]: a zero depth marks an empty slot whose other layer fields stay 0 and
	 * which is never drawn.
	 */
	private int	[][] layerDepth;		//	実体の有無 奥行き					4
	private int	[][] layerObject;		//	動作オブジェクト 					2
	private int	[][][] layerPos;		//	座標								4
	private double	[][][] layerScale;		//	拡大縮小							8
	private double	[][][] layerSkew;		//	変形								8
	private short	[][] layerAlpha;		//	透過								1


	//		アニメーションデータの設定（バッファを参照してデータを設定）
	//				バッファ長さ　その１としてＯｂｊｅｃｔデータ　その２としてactionPos,animeLoop
	//									その３としてＬａｙｅｒデータ
	public boolean SetAnimeData(byte[] data,int offset) {
		return SetAnimeData(data,offset,this);
	}
	/**
	 * Reads strictly in order, so every field width must match the data: multi-byte values are
	 * big-endian, signed where cast to short, and scale and skew are 4-byte IEEE floats widened to
	 * double. A set child and a filled layer slot each take 23 bytes; reading past the end throws
	 * ArrayIndexOutOfBoundsException, otherwise the result is true.
	 */
	private static boolean SetAnimeData(byte[] data,int offset,HpLib_SwfAnimeData ani) {
		int i;
		int j;
		int actionNumber;

		freeAnime(ani);

		//	Objectデータ
		int readPos = offset;

		// Read as signed 16-bit and not masked, so a value of 0x8000 or more turns negative and
		// the array allocation throws.
		ani.objectNumber = (short)connectRead( data,readPos,2); readPos+=2;
		ani.objectKind			= new int[ani.objectNumber];
		ani.objectImage			= new int[ani.objectNumber];
		ani.objectRect			= new int[ani.objectNumber][4];
		ani.objectSetNumber		= new int[ani.objectNumber];
		ani.objectObject		= new int[ani.objectNumber][];
		ani.objectPos			= new int[ani.objectNumber][][];
		ani.objectScale			= new double[ani.objectNumber][][];
		ani.objectSkew			= new double[ani.objectNumber][][];
		ani.objectAlpha			= new short[ani.objectNumber][];
		for(i = 0;i < ani.objectNumber;i ++) {
			ani.objectKind[i] = connectRead(data,readPos,1) & 0xFF;	readPos ++;
			// Kind 0 takes one more byte, kind 1 takes 8 rectangle bytes, a 2-byte child count and
			// 23 bytes per child; any other kind consumes only its kind byte and leaves that
			// object's entries empty.
			switch(ani.objectKind[i]) {
			case 0:	//	イメージ
				ani.objectImage[i] = connectRead(data,readPos,1) & 0xFF; readPos ++;
				break;
			case 1:	//	セット
				for(j = 0;j < 4;j++) {
					ani.objectRect[i][j]		= (short)connectRead(data,readPos,2); readPos+=2;
				}
				ani.objectSetNumber[i]		= (short)connectRead(data,readPos,2); readPos+=2;
				ani.objectObject[i]			= new int[ani.objectSetNumber[i]];
				ani.objectPos[i]			= new int[ani.objectSetNumber[i]][2];
				ani.objectScale[i]			= new double[ani.objectSetNumber[i]][2];
				ani.objectSkew[i]			= new double[ani.objectSetNumber[i]][2];
				ani.objectAlpha[i]			= new short[ani.objectSetNumber[i]];
				for(j = 0;j < ani.objectSetNumber[i];j ++) {
					ani.objectObject[i][j]		= (short)connectRead(data,readPos,2); readPos+=2;
					ani.objectPos[i][j][0]		= (short)connectRead(data,readPos,2); readPos+=2;
					ani.objectPos[i][j][1]		= (short)connectRead(data,readPos,2); readPos+=2;
					ani.objectScale[i][j][0]	= Float.intBitsToFloat( connectRead(data,readPos,4)); readPos+=4;
					ani.objectScale[i][j][1]	= Float.intBitsToFloat( connectRead(data,readPos,4)); readPos+=4;
					ani.objectSkew[i][j][0]		= Float.intBitsToFloat( connectRead(data,readPos,4)); readPos+=4;
					ani.objectSkew[i][j][1]		= Float.intBitsToFloat( connectRead(data,readPos,4)); readPos+=4;
					ani.objectAlpha[i][j]		= (short)connectRead(data,readPos,1); readPos+=1;
				}
				break;
			}
		}
		//	アクション配置データ
		actionNumber = connectRead(data,readPos,1) & 0xFF; readPos+=1;
		// actionNumber+1 boundaries are stored so the last action's end frame is known; values are
		// unsigned 16-bit.
		ani.actionPos = new int[actionNumber+1];
		for(i = 0;i < actionNumber+1;i ++) {
			ani.actionPos[i] = connectRead(data,readPos,2); readPos+=2;
		}
		//	アクション継続フレーム数
		ani.animeLoop = new short[actionNumber];
		for(i = 0;i < actionNumber;i ++) {
			// Action length is the gap to the next boundary, clamped to at least 1 so the modulo
			// in DrawAnimetion never divides by zero; boundaries {0, 10, 10} give lengths {10, 1}.
			ani.animeLoop[i]	= (short)(ani.actionPos[i + 1] - ani.actionPos[i]);
			if (ani.animeLoop[i] < 1) { ani.animeLoop[i] = 1; }
		}
		//	Layerデータ
		ani.fDataNumber = connectRead(data,readPos,2); readPos+=2;
		ani.layerNumber = connectRead(data,readPos,2); readPos+=2;
		ani.layerDepth			= new int[ani.fDataNumber][ani.layerNumber];
		ani.layerObject			= new int[ani.fDataNumber][ani.layerNumber];
		ani.layerPos			= new int[ani.fDataNumber][ani.layerNumber][2];
		ani.layerScale			= new double[ani.fDataNumber][ani.layerNumber][2];
		ani.layerSkew			= new double[ani.fDataNumber][ani.layerNumber][2];
		ani.layerAlpha			= new short[ani.fDataNumber][ani.layerNumber];
		for (i = 0;i < ani.fDataNumber; i++ ) {
			for(j = 0;j < ani.layerNumber;j ++) {
				// The 4-byte depth is always read; the remaining 23 bytes of the slot follow only
				// when it is nonzero.
				ani.layerDepth[i][j]		= connectRead(data,readPos,4); readPos+=4;
				if (ani.layerDepth[i][j] != 0) {
					ani.layerObject[i][j]	= (short)connectRead(data,readPos,2); readPos+=2;
					ani.layerPos[i][j][0]	= (short)connectRead(data,readPos,2); readPos+=2;
					ani.layerPos[i][j][1]	= (short)connectRead(data,readPos,2); readPos+=2;
					ani.layerScale[i][j][0]	= Float.intBitsToFloat( connectRead(data,readPos,4)); readPos+=4;
					ani.layerScale[i][j][1]	= Float.intBitsToFloat( connectRead(data,readPos,4)); readPos+=4;
					ani.layerSkew[i][j][0]	= Float.intBitsToFloat( connectRead(data,readPos,4)); readPos+=4;
					ani.layerSkew[i][j][1]	= Float.intBitsToFloat( connectRead(data,readPos,4)); readPos+=4;
					ani.layerAlpha[i][j]	= (short)connectRead(data,readPos,1); readPos+=1;
				}
			}
		}

		return true;
	}

	//		データをバッファから逆順に積み上げる
	protected static int connectRead(byte[] buffer,int pos,int readByte) {
		// The first byte ends up most significant: bytes 0x01 0x02 with readByte 2 give 0x0102 =
		// 258. With 4 bytes the top bit lands in the sign bit, as Float.intBitsToFloat needs;
		// beyond 4 the earliest bytes are shifted out.
		int data = 0;
		for(int i = 0;i < readByte;i++) {
			data = data << 8;
			data += buffer[pos+i] & 0xff;
		}
		return data;
	}
	public static long ConnectReadL(byte[] buffer,int pos,int readByte) {
		// Same byte order in a long, so up to 8 bytes fit without losing the first ones.
		long data = 0;
		for(int i = 0;i < readByte;i++) {
			data = data << 8;
			data += buffer[pos+i] & 0xff;
		}
		return data;
	}


	//		データの破棄
	public void freeAnime() {
		freeAnime(this);
		animeLoop	= null;
	}
	/**
	 * Only array references are cleared; objectNumber, fDataNumber and layerNumber keep their
	 * values, so drawing needs SetAnimeData to run again.
	 */
	protected static void freeAnime(HpLib_SwfAnimeData ani) {
		ani.objectKind 		= null;
		ani.objectImage		= null;
		ani.objectRect		= null;
		ani.objectSetNumber	= null;
		ani.objectObject	= null;
		ani.objectPos		= null;
		ani.objectScale		= null;
		ani.objectSkew		= null;
		ani.objectAlpha		= null;
		ani.actionPos		= null;
		ani.animeLoop		= null;
		ani.layerDepth		= null;
		ani.layerObject		= null;
		ani.layerPos		= null;
		ani.layerScale		= null;
		ani.layerSkew		= null;
		ani.layerAlpha		= null;

	}

	//		通常描画
	public void DrawAnimetion(HpLib_Graphics g,int x,int y,int offX,int offY, int aNum,int aTime) {
		// aTime is not wrapped here: actionPos[aNum] + aTime must be a frame below fDataNumber.
		DrawAnimeImage(g,x,y, offX, offY, this, aNum, aTime);
	}
	//		再生中のアクション番号、フレーム と 表示位置
	public int animeNumber;
	public int animeTimer;
	private int posX;
	private int posY;

	public void setPosition(int x, int y) {
		posX = x;
		posY = y;
	}

	//		代表のイメージ（先頭）
	public HpLib_Image getImage() {
		// Requires at least one image set through SetImages, setImageNumber or load.
		return image[0];
	}

	//		設定位置に、アクション animeNumber のフレーム animeTimer を描く（アクションの長さで繰り返す）
	public void DrawAnimetion(HpLib_Graphics g, int offX, int offY) {
		// With animeLoop[animeNumber] = 10 and animeTimer = 23 the frame drawn is 3 of that
		// action; a negative animeTimer gives a negative remainder in Java.
		DrawAnimetion(g, posX, posY, offX, offY, animeNumber, animeTimer % animeLoop[animeNumber]);
	}
	/**
	 * Only bit 0x40 (mirror x) and bit 0x80 (mirror y) are read.
	 */
	public	void setFlip(int flip) {
		animeFlip = flip;
	}
	private int animeFlip = 0;
	private static void DrawAnimeImage( HpLib_Graphics g , int x , int y , int offX, int offY , HpLib_SwfAnimeData ani , int aNum,int aTime ) {
		// Frames of all actions sit back to back, so local time is shifted by the action's start;
		// actionPos {0, 10, 25} with aNum 1 and aTime 3 selects frame 13.
		int frameID = ani.actionPos[aNum] + aTime;
		int i;
		double[]	trans;
		double		rotateRad;

		int dAlpha;

		for(i = 0;i < ani.layerNumber; ++i) {
			if (ani.layerDepth[frameID][i] != 0) {
				//	変形情報のセット
				trans = new double[6];
				trans[0] = ani.layerScale[frameID][i][0];
				trans[1] = ani.layerScale[frameID][i][1];
				trans[2] = ani.layerSkew[frameID][i][0];
				trans[3] = ani.layerSkew[frameID][i][1];
				// Layer positions are divided by 20 and shifted by 320 and 480: a stored x of 8000
				// gives 400 - 320 = 80. Layer scale and skew are used as stored, while DrawObject
				// divides object values by 20.
				trans[4] = ani.layerPos[frameID][i][0] / 20.0f - 320.0f;
				trans[5] = ani.layerPos[frameID][i][1] / 20.0f - 480.0f;

				dAlpha = ani.layerAlpha[frameID][i];
				if (ani.rotate != 0) {
						rotateRad = Math.toRadians(ani.rotate);
						// Composed after the layer transform, giving x' = x cos + y sin and y' =
						// -x sin + y cos; at 90 degrees (x, y) goes to (y, -x).
						trans = addTrans(trans,new double[] {Math.cos(rotateRad),Math.cos(rotateRad),-Math.sin(rotateRad),Math.sin(rotateRad),0,0} );
				}
				int oldAlpha = 255;
				// setAlpha's return is kept as the current alpha, multiplied in, and restored
				// after the layer: layer alpha 128 under 200 gives 128 * 200 / 255 = 100 with
				// integer division. Alpha 255 skips both calls.
				if (dAlpha < 255 ) {	//			アルファ操作
					oldAlpha = g.setAlpha(dAlpha);
					dAlpha = dAlpha * oldAlpha / 255;
					g.setAlpha(dAlpha);
				}
				DrawObject(g , ani.layerObject[frameID][i],trans , ani,x,y,offX,offY, dAlpha);
				if (dAlpha < 255 ) {	//			アルファを戻す
					g.setAlpha(oldAlpha);
				}
			}
		}
		return;
	}

	//		実際の描画動作
	private static void DrawObject(HpLib_Graphics g,int objectID,double[] strans,HpLib_SwfAnimeData ani,int dx,int dy,int offX,int offY,int dAlpha) {
		// Only sets (kind 1) draw anything here. Child image entries are drawn directly; child
		// sets recurse with their own transform applied first, then the outer one.
		int i;
		double[]	trans;
		int objID;

		float[]		dRect;
		float		x,y;
		float		w;
		float		h;
		int			j;
		HpLib_Image image;
		for(i = 0;i < ani.objectSetNumber[objectID];i ++) {
			trans = new double[6];
			// Child scale, skew and position are all divided by 20: a stored scale of 20 becomes
			// 1.0 and a position of 200 becomes 10.
			trans[0] = ani.objectScale[objectID][i][0] / 20d;
			trans[1] = ani.objectScale[objectID][i][1] / 20d;
			trans[2] = ani.objectSkew[objectID][i][0] / 20d;
			trans[3] = ani.objectSkew[objectID][i][1] / 20d;
			trans[4] = ani.objectPos[objectID][i][0] / 20.0f;
			trans[5] = ani.objectPos[objectID][i][1] / 20.0f;

			objID = ani.objectObject[objectID][i];
			if (ani.objectKind[objID] == 0) {
				image = ani.image[ ani.objectImage[objID] ];
				w		= image.width;
				h		= image.height;
				// Corners in image space in the order (0,0), (0,h), (w,0), (w,h), which is the
				// order drawTransImage receives.
				dRect	= new float[] { 0 , 0 , 0 , 0 + h ,   0 + w , 0 ,   0 + w, 0 + h  };

				for( j = 0 ; j < 4 ; ++j ) {
					x	= dRect[ j * 2 + 0 ];
					y	= dRect[ j * 2 + 1 ];
					// With w = 32, child transform {1,1,0,0,10,0} and an identity outer transform,
					// corner (32,0) lands at (42,0).
					dRect[ j * 2 + 0 ] = (float)( x * trans[0] + y * trans[3] + trans[4] );
					dRect[ j * 2 + 1 ] = (float)( x * trans[2] + y * trans[1] + trans[5] );

					x	= dRect[ j * 2 + 0 ];
					y	= dRect[ j * 2 + 1 ];
					dRect[ j * 2 + 0 ] = (float)( x * strans[0] + y * strans[3] + strans[4] );
					dRect[ j * 2 + 1 ] = (float)( x * strans[2] + y * strans[1] + strans[5] );
				}

				for(j = 0;j < 4;j ++) {
					dRect[ j * 2 + 0 ]	*= ani.scale;
					dRect[ j * 2 + 1 ]	*= ani.scale;

					if ( (ani.animeFlip & 0x40 ) != 0 ) { dRect[ j * 2 + 0 ] *= -1; }	//	左右反転
					if ( (ani.animeFlip & 0x80 ) != 0 ) { dRect[ j * 2 + 1 ] *= -1; }	//	上下反転
				}
				for( j = 0 ; j < 4 ; ++j ) {
					// Added last, so scale and flips act around this point: a corner at x -5 with
					// dx 100 and offX 20 ends at 75.
					dRect[ j * 2 + 0 ]	+= dx - offX;
					dRect[ j * 2 + 1 ]	+= dy - offY;
				}
				g.drawTransImage( image , dRect );
				// Records the image's own (0,0) corner after transformation; each drawn image
				// overwrites it, so after a frame it holds the last one drawn.
				ani.lastDRectX = dRect[0];
				ani.lastDRectY = dRect[1];

			} else {
				// The combined transform becomes the outer transform for the nested set's
				// children, so nesting follows the set chain.
				DrawObject(g,objID,addTrans(trans,strans),ani,dx,dy,offX,offY,dAlpha);
			}
		}
		return;
	}

	//	座標変換値の加算
	private static double[] addTrans(double[] trans1,double[] trans2) {
		// Combines two transforms in the six-value layout (x' = x*t0 + y*t3 + t4, y' = x*t2 + y*t1
		// + t5): trans1 first, then trans2. The translation terms are rounded to float precision.
		double dTrans[] = new double[6];
		dTrans[0] = trans1[0] * trans2[0] + trans1[2] * trans2[3];
		dTrans[2] = trans1[0] * trans2[2] + trans1[2] * trans2[1];
		// A shift of 5 in x {1,1,0,0,5,0} followed by a scale of 2 {2,2,0,0,0,0} gives dTrans[4] =
		// 5 * 2 = 10, so the shift is scaled too.
		dTrans[4] = (float)(trans1[4] * trans2[0] + trans1[5]* trans2[3] + trans2[4]);
		dTrans[3] = trans1[3] * trans2[0] + trans1[1] * trans2[3];
		dTrans[1] = trans1[3] * trans2[2] + trans1[1] *trans2[1];
		dTrans[5] = (float)(trans1[4] * trans2[2] + trans1[5] * trans2[1] + trans2[5]);
		return dTrans;
	}

}
