/*
 * Sets up the program's global state: bbInit fills static fields across the game's classes with
 * translated texts, colours, puzzle tables, store items and counters, and bbMain then builds the
 * c_GameActivity. MonkeyGame calls them in that order once the BBAndroidGame exists, so every
 * table is in place before the activity object is made and bb_app.g__game refers to the running
 * game. The server strings are set when the class loads, before bbInit runs.
 */
package com.valritor.category;

/**
 * Only static members; both entry points return 0 in every case.
 */
class bb_{
	// Settings: the servers are reached only through these two URLs (the stand-in server by default).
	static String g_parseAppId="category";
	static String g_parseServerUrl="http://localhost:8337/parse";
	static String g_parseGameClass="CategoryGameData";
	/**
	 * Read once by bbInit into c_AdManager.m_dataURL; changing this field afterwards leaves that
	 * copy as it was.
	 */
	static String g_cloudDataUrl="http://localhost:8337/cloud/";
	/**
	 * These three start at Java's default 0 and are set by bbInit.
	 */
	static int g_SOUND_FOR_TILE;
	static int g_SOUND_FOR_WORD_SOLVED;
	static int g_SOUND_FOR_CANCEL;
	/**
	 * Indexed by market id together with g_packageId; both arrays are two entries long.
	 */
	static String[] g_marketUriBase;
	static String[] g_packageId;
	static int g_houseAdFrequency;
	static int g_houseAdCountDown;
	static int g_networkAdFrequency;
	static int g_networkAdCountDown;
	static int g_ratingInvitationMode;
	static boolean g_ratingInvitationShown;
	static boolean g_isPayingUser;
	/**
	 * bbInit does not set these three; they stay null until other code assigns them.
	 */
	static c_AdManager g_adManager;
	static c_PurchaseManager g_purchaseManager;
	static c_BitmapFont g_thinFont;
	/**
	 * Builds the c_GameActivity after bbInit has filled every table; the object is not kept here.
	 */
	public static int bbMain(){
		(new c_GameActivity()).m_GameActivity_new();
		return 0;
	}
	/**
	 * Runs again on each onCreate, so a recreated Activity gets fresh tables, reset ad counters
	 * and flags, and new empty c_Data.m_categoryNames and m_wordDataList.
	 */
	public static int bbInit(){
		// BBAndroidGame must be built before this call, or it stores null.
		bb_app.g__game=BBGame.Game();
		bb_graphics.g_context=(new c_GraphicsContext()).m_GraphicsContext_new();
		c_Image.m_DefaultFlags=0;
		// A fixed seed, so the random sequence is the same from the start of every launch.
		bb_random.g_Seed=1234;
		// 31 slots, all null at this point.
		bb_tweening.g_TweenFunc=new c_Tweener[31];
		bb_tweening.g_Bounce=1.70158f;
		bb_tweening.g_Power=0.0f;
		bb_tweening.g_Amplitude=0.0f;
		// The standard Base64 alphabet: a character's index is its 6-bit value, so 'A' is 0, 'a'
		// is 26, '0' is 52 and '/' is 63.
		c_Base64.m_ALPHABET="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		c_Base64.m_toInt=new int[0];
		c_XORCipher.m_key="CategoryWordKey7";
		// Parallel to m_encoded, 22 entries each, and the two must stay aligned: each entry
		// becomes '%' plus the two uppercase hex digits of its ASCII code, e.g. space (32, 0x20)
		// to %20 and '+' (43, 0x2B) to %2B. '%' comes first, so if the pairs are applied in order
		// as replacements, the '%' signs added by later pairs are not encoded again.
		c_URLEncoder.m_reserved=new String[]{"%"," ","\"","#","&","+",",","/",":",";","=","?","@","[","]","{","}","<",">","^","`","|"};
		c_URLEncoder.m_encoded=new String[]{"%25","%20","%22","%23","%26","%2B","%2C","%2F","%3A","%3B","%3D","%3F","%40","%5B","%5D","%7B","%7D","%3C","%3E","%5E","%60","%7C"};
		// Texts, one entry per language id: 0 en, 1 de, 2 ru, 3 fr, 4 es, 5 it, 6 pt.
		c_UIText.m_iapMsg=new String[][]{
			{"Thank you! Your hints have been added.","The purchase was cancelled.","The store is busy. Please try again in a moment.","The store is not available right now.","Something went wrong. Please try again later."},
			{"Danke! Deine Tipps wurden hinzugefügt.","Der Kauf wurde abgebrochen.","Der Store ist beschäftigt. Bitte versuche es gleich noch einmal.","Der Store ist gerade nicht verfügbar.","Etwas ist schiefgelaufen. Bitte versuche es später noch einmal."},
			{"Спасибо! Подсказки добавлены.","Покупка отменена.","Магазин занят. Попробуйте ещё раз через минуту.","Магазин сейчас недоступен.","Что-то пошло не так. Попробуйте позже."},
			{"Merci ! Vos indices ont été ajoutés.","L'achat a été annulé.","La boutique est occupée. Réessayez dans un instant.","La boutique n'est pas disponible pour le moment.","Une erreur est survenue. Réessayez plus tard."},
			{"¡Gracias! Tus pistas se han añadido.","La compra se ha cancelado.","La tienda está ocupada. Inténtalo de nuevo en un momento.","La tienda no está disponible ahora.","Algo ha salido mal. Inténtalo más tarde."},
			{"Grazie! I tuoi indizi sono stati aggiunti.","L'acquisto è stato annullato.","Il negozio è occupato. Riprova tra un attimo.","Il negozio non è disponibile al momento.","Qualcosa è andato storto. Riprova più tardi."},
			{"Obrigado! Suas dicas foram adicionadas.","A compra foi cancelada.","A loja está ocupada. Tente novamente em instantes.","A loja não está disponível agora.","Algo deu errado. Tente novamente mais tarde."}};
		// m_iapMsg above is [language][message] with five messages per language; the
		// one-dimensional tables from here on hold one string per language, in the order of
		// c_Data.m_langKey.
		c_UIText.m_ok=new String[]{"OK","OK","ОК","OK","OK","OK","OK"};
		// Adding a language means appending an entry at the same index to every table here and a
		// row to each two-dimensional one; an array left at seven entries throws
		// ArrayIndexOutOfBoundsException if read at index 7.
		c_UIText.m_close=new String[]{"Close","Schließen","Закрыть","Fermer","Cerrar","Chiudi","Fechar"};
		c_UIText.m_success=new String[]{"Success","Erfolg","Успех","Succès","Éxito","Successo","Sucesso"};
		c_UIText.m_error=new String[]{"Error","Fehler","Ошибка","Erreur","Error","Errore","Erro"};
		c_UIText.m_cancel=new String[]{"Cancel","Abbrechen","Отмена","Annuler","Cancelar","Annulla","Cancelar"};
		c_UIText.m_reset=new String[]{"Reset","Zurücksetzen","Сбросить","Réinitialiser","Reiniciar","Azzera","Reiniciar"};
		c_UIText.m_signUp=new String[]{"Sign up","Registrieren","Регистрация","S'inscrire","Registrarse","Registrati","Cadastrar"};
		c_UIText.m_logIn=new String[]{"Log in","Anmelden","Войти","Se connecter","Iniciar sesión","Accedi","Entrar"};
		// Every entry is an English name, and index i names language i: index 2 is Russian,
		// matching m_langKey[2] "ru".
		c_UIText.m_language=new String[]{"English","German","Russian","French","Spanish","Italian","Portuguese"};
		c_UIText.m_requestPasswordReset=new String[]{"Forgot your password?","Passwort vergessen?","Забыли пароль?","Mot de passe oublié ?","¿Olvidaste tu contraseña?","Password dimenticata?","Esqueceu a senha?"};
		c_UIText.m_password=new String[]{"Password","Passwort","Пароль","Mot de passe","Contraseña","Password","Senha"};
		c_UIText.m_email=new String[]{"E-mail","E-Mail","Эл. почта","E-mail","Correo","E-mail","E-mail"};
		c_UIText.m_remind=new String[]{"Remind me later","Später erinnern","Напомнить позже","Me le rappeler plus tard","Recordármelo más tarde","Ricordamelo più tardi","Lembrar mais tarde"};
		c_UIText.m_rate=new String[]{"Rate","Bewerten","Оценить","Noter","Valorar","Vota","Avaliar"};
		c_UIText.m_rateInvitationStart=new String[]{"Do you like the game? Please rate it in the store.","Gefällt dir das Spiel? Bitte bewerte es im Store.","Вам нравится игра? Оцените её в магазине.","Vous aimez le jeu ? Notez-le dans la boutique.","¿Te gusta el juego? Valóralo en la tienda.","Ti piace il gioco? Votalo nello store.","Gostou do jogo? Avalie-o na loja."};
		c_UIText.m_rateInvitationFree=new String[]{" It is quick and free!"," Es geht schnell und kostet nichts!"," Это быстро и бесплатно!"," C'est rapide et gratuit !"," ¡Es rápido y gratis!"," È veloce e gratuito!"," É rápido e grátis!"};
		c_UIText.m_install=new String[]{"Install","Installieren","Установить","Installer","Instalar","Installa","Instalar"};
		c_UIText.m_play=new String[]{"Play","Spielen","Играть","Jouer","Jugar","Gioca","Jogar"};
		c_UIText.m_free=new String[]{"Free","Gratis","Бесплатно","Gratuit","Gratis","Gratis","Grátis"};
		// Each translation keeps the %1 token, as do m_registrationMessage and m_wordsLeft; a new
		// translation needs it too.
		c_UIText.m_passwordResetMessage=new String[]{"We sent a link to reset your password to %1.","Wir haben einen Link zum Zurücksetzen des Passworts an %1 gesendet.","Мы отправили ссылку для сброса пароля на %1.","Nous avons envoyé un lien de réinitialisation à %1.","Hemos enviado un enlace para restablecer la contraseña a %1.","Abbiamo inviato un link per reimpostare la password a %1.","Enviamos um link para redefinir a senha para %1."};
		c_UIText.m_loading=new String[]{"Loading...","Wird geladen...","Загрузка...","Chargement...","Cargando...","Caricamento...","Carregando..."};
		c_UIText.m_registrationMessage=new String[]{"We sent a confirmation e-mail to %1. Please open the link in it.","Wir haben eine Bestätigung an %1 gesendet. Bitte öffne den Link darin.","Мы отправили письмо на %1. Откройте ссылку в нём.","Nous avons envoyé un e-mail de confirmation à %1. Ouvrez le lien qu'il contient.","Hemos enviado un correo de confirmación a %1. Abre el enlace que contiene.","Abbiamo inviato un'e-mail di conferma a %1. Apri il link che contiene.","Enviamos um e-mail de confirmação para %1. Abra o link nele."};
		c_UIText.m_invalidEmail=new String[]{"Invalid e-mail address","Ungültige E-Mail-Adresse","Неверный адрес почты","Adresse e-mail non valide","Correo no válido","Indirizzo e-mail non valido","E-mail inválido"};
		c_UIText.m_emailNotVerified=new String[]{"Your e-mail address is not confirmed yet. Please open the link we sent you.","Deine E-Mail-Adresse ist noch nicht bestätigt. Bitte öffne den Link, den wir dir geschickt haben.","Ваш адрес почты ещё не подтверждён. Откройте ссылку из нашего письма.","Votre adresse e-mail n'est pas encore confirmée. Ouvrez le lien que nous vous avons envoyé.","Tu correo aún no está confirmado. Abre el enlace que te enviamos.","Il tuo indirizzo e-mail non è ancora confermato. Apri il link che ti abbiamo inviato.","Seu e-mail ainda não foi confirmado. Abra o link que enviamos."};
		c_UIText.m_passwordIsTooShort=new String[]{"Password is too short","Passwort ist zu kurz","Пароль слишком короткий","Mot de passe trop court","La contraseña es demasiado corta","Password troppo corta","Senha muito curta"};
		c_UIText.m_emailTaken=new String[]{"This e-mail is already registered","Diese E-Mail ist bereits registriert","Этот адрес уже зарегистрирован","Cet e-mail est déjà utilisé","Este correo ya está registrado","Questa e-mail è già registrata","Este e-mail já está cadastrado"};
		c_UIText.m_passwordRequired=new String[]{"Password required","Passwort erforderlich","Введите пароль","Mot de passe requis","Se necesita una contraseña","Password obbligatoria","Informe a senha"};
		c_UIText.m_invalidCredentials=new String[]{"Wrong e-mail or password","Falsche E-Mail oder falsches Passwort","Неверная почта или пароль","E-mail ou mot de passe incorrect","Correo o contraseña incorrectos","E-mail o password errati","E-mail ou senha incorretos"};
		c_UIText.m_loginWith=new String[]{"Log in with","Anmelden mit","Войти через","Se connecter avec","Entrar con","Accedi con","Entrar com"};
		c_UIText.m_useSGGAccount=new String[]{"Use an e-mail account","E-Mail-Konto verwenden","Войти по почте","Utiliser un compte e-mail","Usar una cuenta de correo","Usa un account e-mail","Usar uma conta de e-mail"};
		c_UIText.m_joinTheClub=new String[]{"Join the club!","Mach mit!","Присоединяйтесь!","Rejoignez le club !","¡Únete al club!","Unisciti al club!","Junte-se ao clube!"};
		c_UIText.m_backendPromoText=new String[]{"A gift is waiting for you!","Ein Geschenk wartet auf dich!","Вас ждёт подарок!","Un cadeau vous attend !","¡Te espera un regalo!","Un regalo ti aspetta!","Um presente espera por você!"};
		// [language][benefit]: three benefits per language, in the same order in every row.
		c_UIText.m_loginBenefits=new String[][]{
			{"Keep your progress safe","Play on all your devices","Get gifts and bonus hints"},
			{"Dein Fortschritt bleibt sicher","Spiele auf all deinen Geräten","Erhalte Geschenke und Bonus-Tipps"},
			{"Ваш прогресс сохранится","Играйте на всех устройствах","Получайте подарки и подсказки"},
			{"Votre progression est sauvegardée","Jouez sur tous vos appareils","Recevez des cadeaux et des indices"},
			{"Tu progreso estará a salvo","Juega en todos tus dispositivos","Recibe regalos y pistas extra"},
			{"I tuoi progressi sono al sicuro","Gioca su tutti i tuoi dispositivi","Ricevi regali e indizi bonus"},
			{"Seu progresso fica seguro","Jogue em todos os seus aparelhos","Ganhe presentes e dicas bônus"}};
		c_UIText.m_nxt=new String[]{"Next","Weiter","Далее","Suivant","Siguiente","Avanti","Próximo"};
		// [language][variant] with four variants per language, the opposite order to m_helpText's
		// [row][language].
		c_UIText.m_bravoText=new String[][]{
			{"Well done!","Great!","Excellent!","Bravo!"},
			{"Gut gemacht!","Super!","Ausgezeichnet!","Bravo!"},
			{"Отлично!","Молодец!","Здорово!","Браво!"},
			{"Bien joué !","Super !","Excellent !","Bravo !"},
			{"¡Bien hecho!","¡Genial!","¡Excelente!","¡Bravo!"},
			{"Ben fatto!","Ottimo!","Eccellente!","Bravo!"},
			{"Muito bem!","Ótimo!","Excelente!","Bravo!"}};
		c_UIText.m_cancelled=new String[]{"Cancelled","Abgebrochen","Отменено","Annulé","Cancelado","Annullato","Cancelado"};
		c_UIText.m_bonus=new String[]{"Bonus","Bonus","Бонус","Bonus","Bonificación","Bonus","Bônus"};
		c_UIText.m_get=new String[]{"Get","Holen","Получить","Obtenir","Obtener","Ottieni","Obter"};
		c_UIText.m_pbPricePrefix=new String[]{"for","für","за","pour","por","per","por"};
		c_UIText.m_resendEmail=new String[]{"Send e-mail again","E-Mail erneut senden","Отправить ещё раз","Renvoyer l'e-mail","Reenviar correo","Invia di nuovo","Reenviar e-mail"};
		c_UIText.m_languageLabel=new String[]{"Language","Sprache","Язык","Langue","Idioma","Lingua","Idioma"};
		c_UIText.m_receive=new String[]{"Receive","Erhalten","Получить","Recevoir","Recibir","Ricevi","Receber"};
		c_TextManager.m_betterThan=new String[]{"Better than","Besser als","Лучше, чем","Meilleur que","Mejor que el","Meglio del","Melhor que"};
		c_TextManager.m_ofPlayers=new String[]{"of players","der Spieler","игроков","des joueurs","de los jugadores","dei giocatori","dos jogadores"};
		c_TextManager.m_newRank=new String[]{"New rank!","Neuer Rang!","Новый ранг!","Nouveau rang !","¡Nuevo rango!","Nuovo grado!","Novo nível!"};
		c_TextManager.m_wordsLeft=new String[]{"%1 words left","Noch %1 Wörter","Осталось слов: %1","Encore %1 mots","Quedan %1 palabras","Restano %1 parole","Faltam %1 palavras"};
		c_TextManager.m_category=new String[]{"Category","Kategorie","Категория","Catégorie","Categoría","Categoria","Categoria"};
		c_TextManager.m_outOfWordsHeader=new String[]{"Out of words","Keine Wörter mehr","Слова закончились","Plus de mots","No quedan palabras","Parole finite","Acabaram as palavras"};
		c_TextManager.m_outOfWordsText=new String[]{"You have solved all the words! Reset your progress to play again.","Du hast alle Wörter gelöst! Setze deinen Fortschritt zurück, um erneut zu spielen.","Вы отгадали все слова! Сбросьте прогресс, чтобы сыграть снова.","Vous avez trouvé tous les mots ! Réinitialisez votre progression pour rejouer.","¡Has resuelto todas las palabras! Reinicia tu progreso para volver a jugar.","Hai risolto tutte le parole! Azzera i progressi per giocare di nuovo.","Você resolveu todas as palavras! Reinicie o progresso para jogar de novo."};
		// Tutorial texts: [solved puzzle count 0..2][language].
		c_TextManager.m_helpText=new String[][]{
			{"Join the letters to form the word. Follow the arrows!","Verbinde die Buchstaben zu einem Wort. Folge den Pfeilen!","Соедините буквы, чтобы составить слово. Следуйте стрелкам!","Reliez les lettres pour former le mot. Suivez les flèches !","Une las letras para formar la palabra. ¡Sigue las flechas!","Unisci le lettere per formare la parola. Segui le frecce!","Ligue as letras para formar a palavra. Siga as setas!"},
			{"Each word starts at a highlighted letter. Its category is shown above.","Jedes Wort beginnt bei einem hervorgehobenen Buchstaben. Oben steht seine Kategorie.","Каждое слово начинается с выделенной буквы. Вверху указана его категория.","Chaque mot commence par une lettre mise en valeur. Sa catégorie est indiquée en haut.","Cada palabra empieza en una letra resaltada. Arriba se muestra su categoría.","Ogni parola inizia da una lettera evidenziata. In alto vedi la sua categoria.","Cada palavra começa numa letra destacada. A categoria aparece acima."},
			{"Stuck? Tap ? next to a word to get a hint.","Nicht weiter? Tippe auf ? neben einem Wort für einen Tipp.","Не получается? Нажмите ? рядом со словом, чтобы получить подсказку.","Bloqué ? Touchez ? à côté d'un mot pour obtenir un indice.","¿Atascado? Toca ? junto a una palabra para obtener una pista.","Bloccato? Tocca ? accanto a una parola per un indizio.","Travou? Toque em ? ao lado de uma palavra para ganhar uma dica."}};
		// m_helpText above is read row first: m_helpText[2][1] is the third tutorial text in
		// German.
		c_TextManager.m_easy=new String[]{"easy","leicht","легко","facile","fácil","facile","fácil"};
		c_TextManager.m_hard=new String[]{"hard","schwer","сложно","difficile","difícil","difficile","difícil"};
		c_TextManager.m_hint=new String[]{"hint","Tipp","подсказка","indice","pista","indizio","dica"};
		c_TextManager.m_hints=new String[]{"hints","Tipps","подсказок","indices","pistas","indizi","dicas"};
		c_TextManager.m_getHints=new String[]{"Get hints","Tipps holen","Получить подсказки","Obtenir des indices","Conseguir pistas","Ottieni indizi","Obter dicas"};
		// Colours, RGB 0..255.
		c_UIGraphics.m_COLOR_BLACK=new int[]{0,0,0};
		// Each colour is a new three-int array; the palettes below refer to these same arrays.
		c_UIGraphics.m_COLOR_WHITE=new int[]{255,255,255};
		c_UIGraphics.m_COLOR_GREY_64=new int[]{64,64,64};
		c_UIGraphics.m_COLOR_GREY_80=new int[]{80,80,80};
		c_UIGraphics.m_COLOR_GREY_96=new int[]{96,96,96};
		c_UIGraphics.m_COLOR_GREY_128=new int[]{128,128,128};
		c_UIGraphics.m_COLOR_GREY_160=new int[]{160,160,160};
		c_UIGraphics.m_COLOR_GREY_192=new int[]{192,192,192};
		c_UIGraphics.m_COLOR_GREY_224=new int[]{224,224,224};
		c_UIGraphics.m_COLOR_GREY_248=new int[]{248,248,248};
		c_UIGraphics.m_COLOR_W_LIGHT_BLUE=new int[]{66,160,222};
		c_UIGraphics.m_COLOR_W_YELLOW=new int[]{242,186,36};
		c_UIGraphics.m_COLOR_W_BURGUNDY=new int[]{140,32,64};
		c_UIGraphics.m_COLOR_W_ORANGE=new int[]{238,126,40};
		c_UIGraphics.m_COLOR_W_GREEN=new int[]{40,158,84};
		c_UIGraphics.m_COLOR_W_PURPLE=new int[]{128,72,170};
		c_UIGraphics.m_COLOR_W_LIGHT_ORANGE=new int[]{250,168,92};
		c_UIGraphics.m_COLOR_W_RED=new int[]{222,60,60};
		c_UIGraphics.m_COLOR_W_LIGHT_GREEN=new int[]{118,196,88};
		// A separate array, not one of the colours above.
		c_ImageManager.m_nightBgColor=new int[]{30,34,46};
		// Palettes hold references, not copies: writing m_COLOR_W_ORANGE[0] later changes orange
		// in m_PALETTE, m_W_PALETTE and m_W_PALETTE_2 at once, while assigning a new array to the
		// field does not. The colours must be assigned above, or these entries would be null.
		c_ImageManager.m_PALETTE=new int[][]{c_UIGraphics.m_COLOR_W_LIGHT_BLUE,c_UIGraphics.m_COLOR_W_ORANGE,c_UIGraphics.m_COLOR_W_PURPLE,c_UIGraphics.m_COLOR_W_GREEN,c_UIGraphics.m_COLOR_W_RED,c_UIGraphics.m_COLOR_W_YELLOW};
		c_ImageManager.m_W_PALETTE=new int[][]{c_UIGraphics.m_COLOR_W_ORANGE,c_UIGraphics.m_COLOR_W_RED,c_UIGraphics.m_COLOR_W_PURPLE};
		c_ImageManager.m_W_PALETTE_2=new int[][]{c_UIGraphics.m_COLOR_W_LIGHT_GREEN,c_UIGraphics.m_COLOR_W_ORANGE,c_UIGraphics.m_COLOR_W_RED};
		c_ImageManager.m_W_PALETTE_IAP=new int[][]{c_UIGraphics.m_COLOR_W_GREEN,c_UIGraphics.m_COLOR_W_YELLOW,c_UIGraphics.m_COLOR_W_BURGUNDY};
		c_FacebookLogo.m_COLOR_FACEBOOK_BLUE=new int[]{59,89,152};
		bb_ui.g_darkBgColor=new int[]{40,44,58};
		// Copies the URL string reference now; a later assignment to g_cloudDataUrl does not reach
		// c_AdManager.
		c_AdManager.m_dataURL=g_cloudDataUrl;
		// Puzzles: grid sizes {rows,cols}; the first scripted puzzles go from one word on 2x2 up.
		c_Data.m_GRID_SIZES=new int[][]{{2,2},{2,3},{3,3},{3,4},{4,4},{4,5},{5,5}};
		// This and the next two arrays hold five entries each, so an index used across them must
		// stay within 0..4; the values in the two grid-size arrays run 0..4, inside m_GRID_SIZES'
		// seven entries.
		c_Data.m_puzzleWordCount=new int[]{1,2,2,3,3};
		c_Data.m_puzzleMinGridSize=new int[]{0,1,2,3,3};
		c_Data.m_puzzleMaxGridSize=new int[]{0,2,3,4,4};
		// Three entries, shorter than the five above.
		c_Data.m_puzzleFreeHints=new boolean[]{true,false,false};
		// m_sku, the prices and the hint counts line up by index: hints_25 goes with "1.99" and 25
		// hints.
		c_Data.m_sku=new String[]{"hints_10","hints_25","hints_60"};
		c_Data.m_defaultSkuPrice=new String[]{"0.99","1.99","3.99"};
		// A separate array from m_defaultSkuPrice with equal values, so writing an entry here
		// leaves the default unchanged; the same holds for m_skuHints.
		c_Data.m_skuPrice=new String[]{"0.99","1.99","3.99"};
		c_Data.m_defaultSkuHints=new int[]{10,25,60};
		c_Data.m_skuHints=new int[]{10,25,60};
		c_Data.m_HINTS_AT_START=3;
		c_Data.m_HINT_BONUS=0;
		c_Data.m_BONUS_FREQ=0;
		// Two-letter codes whose index order is the language id used by every text table above.
		c_Data.m_langKey=new String[]{"en","de","ru","fr","es","it","pt"};
		// Fresh empty collections each time bbInit runs.
		c_Data.m_categoryNames=(new c_IntMap()).m_IntMap_new();
		c_Data.m_wordDataList=(new c_ArrayList()).m_ArrayList_new();
		// Sounds as c_GameActivity.p_loadResources registers them: 0 click, 2 bell.
		g_SOUND_FOR_TILE=0;
		g_SOUND_FOR_WORD_SOLVED=2;
		g_SOUND_FOR_CANCEL=0;
		// Index = market id (1 = Google Play).
		g_marketUriBase=new String[]{"","market://details?id="};
		// Entry 1 is MonkeyConfig.ANDROID_APP_PACKAGE; keep the same length as g_marketUriBase so
		// one market id indexes both.
		g_packageId=new String[]{"",MonkeyConfig.ANDROID_APP_PACKAGE};
		// Each countdown starts at its frequency: 3 for house ads, 0 for network ads.
		g_houseAdFrequency=3;
		g_houseAdCountDown=3;
		g_networkAdFrequency=0;
		g_networkAdCountDown=0;
		g_ratingInvitationMode=1;
		// Reset on every init, so a recreated Activity starts with both flags false.
		g_ratingInvitationShown=false;
		g_isPayingUser=false;
		// Always returns 0; MonkeyGame ignores the result.
		return 0;
	}
}
