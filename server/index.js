// The app's backend: a real Parse Server on PostgreSQL, mounted at /parse.
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const env = process.env;
const port = Number(env.PORT || 1337);

ParseServer.startApp({
  port,
  mountPath: '/parse',
  databaseURI: env.DATABASE_URI || 'postgres://zendezo:zendezo@127.0.0.1:5432/zendezo',
  appId: env.APP_ID || 'zendezo',
  clientKey: env.CLIENT_KEY || 'zendezoClientKey',
  masterKey: env.MASTER_KEY || 'zendezoMasterKey',
  serverURL: 'http://127.0.0.1:' + port + '/parse',
  publicServerURL: env.PUBLIC_SERVER_URL || 'http://127.0.0.1:' + port + '/parse',
  filesAdapter: new FSFilesAdapter(),
  // the app reads classes that may hold no rows yet; without this such reads are refused
  allowClientClassCreation: true,
});
